/*
 * Declares write-only storage for subscriptions, accepting either a list of feed items or a single
 * product model.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable

interface SubscriptionCache {
    fun saveSubscriptions(items: List<FeedItem>): Completable
    fun saveSubscription(product: ProductModel): Completable
}
