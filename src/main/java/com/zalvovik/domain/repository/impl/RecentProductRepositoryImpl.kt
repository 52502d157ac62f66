/*
 * Serves a user's product feed from the remote source and keeps a locally stored list of feed
 * items that can be read back, replaced or cleared.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.SubscriptionCache
import com.zalvovik.data.cache.store.SubscriptionListCache
import com.zalvovik.data.cloud.sources.ProductDetailRemoteSource
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.WishlistRepository
import io.reactivex.Completable
import io.reactivex.Single

class RecentProductRepositoryImpl constructor(
    private val productsCloudDataStore: ProductDetailRemoteSource,
    private val productsCacheDataStore: SubscriptionCache,
    private val recentProductsCacheDataStore: SubscriptionListCache
) : WishlistRepository {

    override fun observeWishlist(): Single<List<FeedItem>> =
        recentProductsCacheDataStore.observeSubscriptionList().toSingle()

    override fun fetchWishlistItem(fuser: String, page: Int): Single<Paginator<FeedItem>> {
        return productsCloudDataStore.getFeedByUser(fuser, page)
    }

    /**
     * Items go to the subscription cache first and to the list cache only after that completes, so
     * a failure in the first write means the stored list is not written.
     */
    override fun saveWishlist(products: List<FeedItem>): Completable {
        return productsCacheDataStore.saveSubscriptions(products)
            .andThen(recentProductsCacheDataStore.saveSubscriptionList(products))
    }

    override fun clearWishlist(): Completable {
        return recentProductsCacheDataStore.clearSubscriptionList()
    }
}
