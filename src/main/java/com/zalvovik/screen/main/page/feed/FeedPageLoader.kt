/*
 * Loads one page of the product feed for a pager. It builds feed request parameters from the page
 * number and the fetch params, and runs the feed loader on the IO scheduler with backoff retries.
 * HTTP and unknown-host failures are reported to analytics. Raw items are mapped to list items in
 * the session country's language, and the result is delivered on the main thread.
 */
package com.zalvovik.screen.main.page.feed

import timber.log.Timber
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.catalog.FeedLoader
import com.zalvovik.domain.catalog.GetFeedParams as FeedParams
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import retrofit2.HttpException

class FeedPageLoader(
    private val getFeedItemsUseCase: FeedLoader,
    private val feedProductUiModelMapper: ProductItemMapper,
    private val analytics: AnalyticsTracker,
    private val userPreferences: SessionStore
) : PageLoader<ProductItem, FeedPageFetchParams> {

    override fun fetchPage(
        page: Int,
        params: FeedPageFetchParams
    ): Single<PagingResult<ProductItem>> {

        // At most one mode flag is set. For example, BestSellers gives forBestSellers true and the
        // other two false, while any other mode leaves all three false.
        val feedParams = FeedParams(
            categoryId = params.categoryId,
            page = page,
            forBestSellers = params.feedMode == FeedSection.BestSellers,
            forDiscover = params.feedMode == FeedSection.Discover,
            forLoyalty = params.feedMode == FeedSection.Loyalty,
            randomPageNumber = false,
            isShazamActive = params.isShazamActive
        )

        // randomPageNumber is always false here, so the log always shows false.
        Timber.d("Loading page ${feedParams.page}. Use random: ${feedParams.randomPageNumber}")


        // Retry comes before observeOn, so doOnError sees only the error the retry stage emits,
        // and both doOnError and map run on the main thread.
        return getFeedItemsUseCase
            .loadFeed(feedParams)
            .subscribeOn(Schedulers.io())
            .retrySingleWithBackoff(3)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // The HTTP status code is sent with the failure.
                if (it is HttpException) {
                    analytics.trackRequestFailed(
                        it.code(),
                        "get feed"
                    )
                } else if (it is UnknownHostException) {
                    // An unknown host has no status code, so 0 is sent. Other errors are not
                    // tracked but still reach the subscriber.
                    analytics.trackRequestFailed(0, "get feed")
                }
            }
            .map { paginator ->
                val mappedItems = paginator.items.map {
                    // The country language is read again for every item while mapping.
                    feedProductUiModelMapper.toItem(it, userPreferences.country.language)
                }
                // The total page count passes through unchanged.
                PagingResult(mappedItems, paginator.totalPages)
            }
    }
}
