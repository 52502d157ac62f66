/*
 * Loads one page of the local-store product feed for a pager. The merchant feed is fetched for the
 * page index with best-match sort and a default-constructed FilterPayload, then retried with
 * backoff. Each returned product is turned into a ProductItem in the language of the user's saved
 * country.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.factory.cloud.MerchantFeedUseCase
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.main.page.feed.FeedPageFetchParams
import com.zalvovik.screen.widget.filter.SortType
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import io.reactivex.Single

class LocalStoreFeedDataSource(
    private val userPreferences: SessionStore,
    private val getFeedFromLocalStoresUseCase: MerchantFeedUseCase,
    private val feedProductUiModelMapper: ProductItemMapper
): PageLoader<ProductItem, FeedPageFetchParams> {

    override fun fetchPage(index: Int, params: FeedPageFetchParams): Single<PagingResult<ProductItem>> {
        // The backoff retry wraps only the fetch, so an error thrown while mapping items is not
        // retried; totalPages is copied from the response unchanged.
        return getFeedFromLocalStoresUseCase.fetchMerchantFeed(
            index,
            SortType.BEST_MATCH,
            FilterPayload()
        ).retrySingleWithBackoff(3)
            .map { paginator ->
                PagingResult(
                    items = paginator.items.map {
                        // The country is read from preferences once per product, inside the map
                        // over the page items, not once per page.
                        feedProductUiModelMapper.toItem(
                            it,
                            userPreferences.getCountry().language
                        )
                    },
                    totalPages = paginator.totalPages
                )
            }
    }
}
