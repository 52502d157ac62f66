/*
 * Declares the wishlist cache. Page reads, bulk saves and id lookups take an isForPoints flag,
 * matching the flag WishlistItemToCacheMapper writes on each WishlistEntity; saveWishlistItem
 * takes none.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.WishlistModelItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface WishlistCache {
    fun getWishlistPage(page: Int, size: Int, isForPoints: Boolean): Single<List<WishlistModelItem>>
    fun saveWishlistItem(item: WishlistModelItem): Completable
    fun saveWishlistItems(items: List<WishlistModelItem>, isForPoints: Boolean): Completable
    fun removeWishlistItem(id: String): Completable
    fun observeWishlistItemId(id: String, isForPoints: Boolean): Maybe<String>
    fun clearWishlist(): Completable
}
