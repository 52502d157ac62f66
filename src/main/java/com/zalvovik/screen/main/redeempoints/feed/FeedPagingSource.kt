/*
 * Loads one page of loyalty catalog items as UI models for a pager. fetchPage builds feed request
 * parameters from the page number and RedeemPagingParams, runs the loader on the IO scheduler,
 * retries failures with backoff, and maps the response into UI items plus the total page count.
 */
package com.zalvovik.screen.main.redeempoints.feed

import timber.log.Timber
import com.zalvovik.domain.catalog.FeedLoader
import com.zalvovik.domain.catalog.GetFeedParams as FeedParams
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeedPagingSource(
    private val feedItemMapper: LoyaltyProductMapper,
    private val getFeedItemsUseCase: FeedLoader
) : PageLoader<LoyaltyProductUiModel, RedeemPagingParams> {

    override fun fetchPage(
        page: Int,
        params: RedeemPagingParams
    ): Single<PagingResult<LoyaltyProductUiModel>> {
        // Only categoryId and isShazamActive come from params; the request is always a loyalty,
        // non-random, non-bestseller, non-discover query.
        val feedParams =
            FeedParams(
                categoryId = params.categoryId,
                page = page,
                forBestSellers = false,
                forDiscover = false,
                forLoyalty = true,
                randomPageNumber = false,
                isShazamActive = params.isShazamActive
            )

        Timber.d("Loading page $page. Use random: ${feedParams.randomPageNumber}")

        // Loading runs on the IO scheduler, and failures are retried through
        // retrySingleWithBackoff with RETRY_MAX_TRIES as the attempt count.
        return getFeedItemsUseCase.loadFeed(feedParams)
            .subscribeOn(Schedulers.io())
            .retrySingleWithBackoff(attempts = RETRY_MAX_TRIES)
            .map {
                PagingResult(feedItemMapper.toUiModels(it.items), it.totalPages)
            }
    }

    companion object {
        private const val RETRY_MAX_TRIES = 3
    }
}
