/*
 * Turns each feed-page message into a new FeedPageState plus a Command for the runtime to run.
 * Scroll-related messages all go through scrollToFlashDeal, so a pending scroll target is retried
 * whenever banners or paging items change. Impression messages become LogViewedProductsCmd
 * batches, tagged with the same analytics source used for product clicks. The lootbox flow runs in
 * order: a page-count step fetches the lootbox, OpenLootboxCmd stores it, LootboxMsg marks it
 * loading while earning points, PageIndexCmd clears it and shows the congrats dialog, and a result
 * for the earn command clears loading and shows an error.
 */
package com.zalvovik.screen.main.page.feed

import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.banner.model.LootboxFeedMapper
import com.zalvovik.screen.core.banner.model.ProductSliderBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerUiModel
import com.zalvovik.screen.core.paging.ProgressEffect
import com.zalvovik.screen.core.paging.ShowMessageCommand
import com.zalvovik.screen.core.data.PagingOnRefreshedItemsMsg
import com.zalvovik.screen.main.main.presenter.ShazamComponentEvent
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import kotlin.math.min

object FeedPageReducer {

    fun reduce(
        msg: Message,
        state: FeedPageState,
        resourceManager: ResourceManager,
        parameters: OpenFeedPageParameters,
    ): Pair<FeedPageState, Command> = when (msg) {
        is EmptyMsg -> state to state.run {
            // An empty message scrolls only the Discover feed back to the top; other modes get no
            // command.
            if (feedMode == FeedSection.Discover) ScrollToPositionCmd(0) else NoCommand
        }
        is ScrollToMsg -> scrollToFlashDeal(
            state.copy(delayedScrollTo = msg.scrollTo)
        )
        is BannersMsg -> scrollToFlashDeal(state.copy(banners = msg.banners))
        is PagingOnRefreshedItemsMsg<*> -> scrollToFlashDeal(state)
        is OnFeedItemClickMsg -> state.copy(didNavigateToAnyProduct = true) to GoToProductCmd(
            item = msg.item,
            position = msg.position,
            listingId = state.resolveAnalyticsSource(),
            bucketId = msg.item.meta?.bucketId
        )
        is OnBannerProductsScrollStoppedMsg -> state to buildSliderItems(msg, state)
        is ProgressEffect -> buildVisibleItems(msg, state)
        is ShazamComponentEvent -> {
            // The event is acted on only when the state says Shazam is available; otherwise it is
            // ignored.
            if (state.hasShazam) {
                val params = FeedPageFetchParams(
                    categoryId = state.categoryId,
                    feedMode = state.feedMode,
                    isShazamActive = true,
                )
                // The flag is kept in state as well as in the fetch params, so
                // resolveAnalyticsSource reports "shazam" for later clicks and impressions.
                state.copy(isShazamActive = true) to RestartFeedCmd(params)
            } else {
                state to NoCommand
            }
        }
        is ExperimentsMsg -> state.copy(
            formattedExperiments = formatExperiments(msg.experiments)
        ) to NoCommand
        is UnitCmd -> {
            // totalPages serves as the page index for the lootbox request; while it is still null,
            // nothing is fetched.
            val pageIndex = state.pagingState.totalPages
            if (pageIndex == null) {
                state to NoCommand
            } else {
                state to when {
                    // A lootbox is requested only when there is a categoryId; totalPages 3 with
                    // categoryId "x" gives GetLootboxCmd("x", 3).
                    state.categoryId != null -> GetLootboxCmd(state.categoryId, pageIndex)
                    else -> NoCommand
                }
            }
        }
        is OpenLootboxCmd -> {
            state.copy(lootbox = LootboxFeedMapper().map(msg.lootbox)) to NoCommand
        }
        is LootboxMsg -> {
            // The stored lootbox is copied with isLoading set, and stays null if none is stored; a
            // missing categoryId is sent as an empty string.
            state.copy(lootbox = state.lootbox?.copy(isLoading = true)) to EarnLootboxPointsCmd(
                value = msg.lootbox.value,
                categoryId = state.categoryId ?: "",
                impressionSource = productModelFor(parameters = parameters)
            )
        }
        is PageIndexCmd -> state.copy(lootbox = null) to Batch(
            state.categoryId?.let { RemoveLootboxCmd(it) } ?: NoCommand,
            ShowLootboxCongratsDialogCmd(msg.pageIndex)
        )
        is CommandResult -> {
            // Only a result for EarnLootboxPointsCmd is handled: it clears the loading flag set
            // when earning started and shows a generic error text from resources. Results for
            // other commands are dropped.
            when (msg.command) {
                is EarnLootboxPointsCmd -> state.copy(
                    lootbox = state.lootbox?.copy(isLoading = false)
                ) to ShowMessageCommand(
                    resourceManager.getString(R.string.error_something_went_wrong)
                )
                else -> state to NoCommand
            }
        }
        else -> state to NoCommand
    }

    /**
     * Joins entries as key:value pairs separated by commas, in map iteration order;
     * {"a":"1","b":"2"} gives "a:1,b:2", and an empty map gives an empty string.
     */
    fun formatExperiments(experiments: Map<String, String>): String {
        return experiments.map { (k, v) -> "$k:$v" }.joinToString(",")
    }

    /**
     * Logs items from msg.current through msg.total, clamped to the last loaded index; with 10
     * items, current 4 and total 20, items 4..9 are logged. If current is past the clamped end,
     * the range is empty.
     */
    private fun buildVisibleItems(msg: ProgressEffect, state: FeedPageState): Pair<FeedPageState, Command> {
        val lastInputIndex = state.pagingState.items.lastIndex
        val max = min(msg.total, lastInputIndex)
        return state to LogViewedProductsCmd(
            state.pagingState.items.slice(msg.current..max).map {
                ViewedProduct(
                    productId = it.product.id,
                    listingId = state.resolveAnalyticsSource(),
                    bucketId = it.product.meta?.bucketId ?: "",
                    price = it.product.priceLocal.value,
                    shippingPrice = it.product.shippingPrice.value
                )
            }
        )
    }

    /**
     * Logs the visible cards inside a horizontal slider banner, found in state.banners by its feed
     * position; first requires such a banner to exist. An unknown bannerType or a banner of
     * another model class yields NoCommand.
     */
    fun buildSliderItems(msg: OnBannerProductsScrollStoppedMsg, state: FeedPageState): Command {
        Timber.d("$msg type = ${msg.bannerType}, pos = ${msg.bannerPos}")

        val products = when (msg.bannerType) {
            "productSlider" -> {
                (state.banners.first { it.second == msg.bannerPos }.first as? ProductSliderBannerUiModel)
                    ?.feeds
            }

            "flashDeals" -> {
                (state.banners.first { it.second == msg.bannerPos }.first as? ProductSliderTimerBannerUiModel)
                    ?.feeds
            }

            else -> null
        }
        return if(products != null) {
            // The last visible index is clamped to the slider size; a missing bucketId becomes an
            // empty string and a missing shipping price becomes 0.
            LogViewedProductsCmd(
                products.slice(msg.firstVisibleIndex..min(msg.lastVisibleIndex, products.lastIndex)).map {
                    ViewedProduct(
                        productId = it.product.id,
                        listingId = state.resolveAnalyticsSource(),
                        bucketId = it.product.bucketId ?: "",
                        price = it.product.priceLocal.value,
                        shippingPrice = it.product.localShippingPrice?.value ?: 0
                    )
                }
            )
        } else NoCommand
    }

    /**
     * Shazam wins only while it is both available and active; otherwise the feed mode decides, and
     * Category mode uses the categoryId itself, or an empty string.
     */
    private fun FeedPageState.resolveAnalyticsSource(): String = when {
        isShazamActive && hasShazam -> "shazam"
        feedMode == FeedSection.Discover -> "Discover"
        feedMode == FeedSection.BestSellers -> "Bestsellers"
        feedMode == FeedSection.Category -> categoryId ?: ""
        else -> ""
    }
}
