/*
 * Declares an order cache whose saves return orders as Singles, with reads by id or by page and
 * size. The out projections let implementations emit OrderItem subtypes.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.OrderItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface PagedItemCache {
    fun savePagedItem(item: OrderItem): Single<out OrderItem>
    fun savePagedItems(item: List<OrderItem>): Single<out List<OrderItem>>
    fun getPagedItem(id: String): Maybe<OrderItem>
    fun getPage(page: Int, size: Int): Maybe<List<OrderItem>>
    fun clearPagedItems(): Completable
}
