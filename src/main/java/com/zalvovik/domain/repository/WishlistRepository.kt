/*
 * Declares wishlist storage of feed items: a one-shot read, a clear, a save of a list, and a paged
 * fetch for a given user and page number.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable
import io.reactivex.Single

interface WishlistRepository {
    fun observeWishlist(): Single<List<FeedItem>>
    fun clearWishlist(): Completable
    fun fetchWishlistItem(fuser: String, page: Int): Single<Paginator<FeedItem>>
    fun saveWishlist(products: List<FeedItem>): Completable
}
