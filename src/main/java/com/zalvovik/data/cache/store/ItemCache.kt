/*
 * Declares read-only access to cached StoreItem values, as a whole list or by id.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.StoreItem
import io.reactivex.Single

interface ItemCache {
    fun getItems(): Single<List<StoreItem>>
    fun getItem(id: String): Single<StoreItem>

}
