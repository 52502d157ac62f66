/*
 * Passes a merchant feed request straight to the remote search source, returning one page of feed
 * items for the given merchant ids.
 */
package com.zalvovik.domain.factory.cloud

import com.zalvovik.data.cloud.sources.SearchRemoteSource
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.Single

/**
 * Use case for fetching the feed of the given merchants from the cloud.
 */
class CloudMerchantFeedFetcher(private val cloudDataStore: SearchRemoteSource) {

    fun fetchFeedForMerchants(merchantIds: List<String>, page: Int, sortType: SortType, filterPayload: FilterPayload): Single<Paginator<FeedItem>> {
        // The first argument is always null, and the filter payload is passed before the sort
        // type.
        return cloudDataStore.getFeed(
            null,
            merchantIds,
            page,
            filterPayload,
            sortType
        )
    }

}
