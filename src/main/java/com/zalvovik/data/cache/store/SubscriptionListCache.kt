/*
 * Declares storage for one list of feed items that can be saved, cleared, or read as a Maybe that
 * may complete empty.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.feed.FeedItem
import io.reactivex.Completable
import io.reactivex.Maybe

interface SubscriptionListCache {
    fun observeSubscriptionList(): Maybe<List<FeedItem>>
    fun saveSubscriptionList(items: List<FeedItem>): Completable
    fun clearSubscriptionList(): Completable
}
