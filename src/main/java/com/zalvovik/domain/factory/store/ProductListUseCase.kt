/*
 * Loads one page of the product feed from the remote search source and times each request with the
 * productsCatalog performance trace.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.data.cloud.sources.SearchRemoteSource
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.widget.filter.SortType
import io.reactivex.Single

class ProductListUseCase(
    private val cloudDataStore: SearchRemoteSource,
    private val performanceTracer: PerformanceTraces
) {
    /**
     * The trace starts when the Single is subscribed. It is marked as failed or successful and
     * then stopped when the feed request ends. The second getFeed argument is always null here.
     */
    fun fetchProducts(
        query: String?,
        page: Int,
        filter: FilterPayload?,
        sortType: SortType
    ): Single<Paginator<FeedItem>> =
        cloudDataStore.getFeed(query, null, page, filter, sortType)
            .doOnSubscribe { performanceTracer.productsCatalog.start() }
            .doOnError { performanceTracer.productsCatalog.markFailure().stop() }
            .doOnSuccess { performanceTracer.productsCatalog.markSuccess().stop() }
}
