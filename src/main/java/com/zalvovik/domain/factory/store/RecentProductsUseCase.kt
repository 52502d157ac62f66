/*
 * Returns at most count items from the stored wishlist. Zero yields an empty list, and a negative
 * count makes take fail the Single.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.WishlistRepository
import io.reactivex.Single

class RecentProductsUseCase(
    private val recentProductsRepository: WishlistRepository
) {
    fun getRecentProducts(count: Int): Single<List<FeedItem>> =
        recentProductsRepository.observeWishlist()
            .map { it.take(count) }
}
