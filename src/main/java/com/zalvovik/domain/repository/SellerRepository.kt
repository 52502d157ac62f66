/*
 * Declares paged access to wishlist items, split by whether they are for points, with lookup,
 * deletion, clearing, sync and a live count.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.model.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface SellerRepository {
    
    fun sync(): Completable
    
    /**
     * getPage and getList both take page, then pageSize, then isForPoints.
     */
    fun getPage(
        page: Int,
        pageSize: Int,
        isForPoints: Boolean
    ): Single<Paginator<WishlistModelItem>>
    
    /**
     * Returns a Maybe, so the lookup can complete without emitting an id.
     */
    fun findWishlistItemId(productId: String, isForPoints: Boolean): Maybe<String>
    
    fun clear(): Completable
    
    fun getItem(productId: String, isForPoints: Boolean, bucketId: String?): Single<WishlistModelItem>
    
    /**
     * getList returns the bare items of a page, while getPage wraps them in a Paginator.
     */
    fun getList(
        page: Int,
        pageSize: Int,
        isForPoints: Boolean
    ): Single<List<WishlistModelItem>>
    
    fun observeCount(): Observable<Int>
    
    fun delete(id: String): Completable
}
