/*
 * Turns tab changes, swipes and loaded pages of one feed page into product list impression
 * analytics. handleEffect picks the messages it takes, and update records whether this page's
 * section is the shown tab and emits LogProductListImpression commands. call then runs the logging
 * on the io scheduler and answers with Idle, while the state carries only the visibility flag and
 * the parameters given at construction.
 */
package com.zalvovik.screen.main.paging

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.data.PagingOnLoadedItemsMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.main.page.feed.OnCategoryFeedTabUpdated
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.product.model.ProductSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PagingFeature(
    private val openFeedPageParameters: OpenFeedPageParameters,
    private val analytics: AnalyticsTracker
) : Handler2<PagingAnalyticsState> {

    private val messageTypes = listOf(
        OnCategoryFeedTabUpdated::class,
        PagingOnSwipeMsg::class,
        PagingOnLoadedItemsMsg::class
    )

    override fun handleEffect(msg: Message): Boolean {
        // Matches exact classes, so a subclass of a listed message type is not taken.
        return msg::class in messageTypes
    }

    fun initialState(): PagingAnalyticsState {
        return PagingAnalyticsState(parameters = openFeedPageParameters)
    }

    /** [initialState] as the feed page reads it, the way PagingReducer offers its own. */
    val initialState: PagingAnalyticsState get() = initialState()

    /**
     * Loaded pages log their own page number and swipes log page 1, both without checking
     * isOnScreen; all other messages keep the state and issue NoCommand.
     */
    override fun update(msg: Message, state: PagingAnalyticsState): Pair<PagingAnalyticsState, Command> {
        return when (msg) {
            is OnCategoryFeedTabUpdated -> {
                // Fixed sections are matched by their reserved tab ids
                val isOnScreen = when (state.parameters.feedMode) {
                    // The when has no else branch, so a new FeedSection value fails to compile
                    // until it gets a case here.
                    FeedSection.Discover -> msg.categoryId == "00000000-0000-0000-0000-000000000001"
                    FeedSection.BestSellers -> msg.categoryId == "00000000-0000-0000-0000-000000000002"
                    // The redeem tab is found by its flag rather than by category id.
                    FeedSection.Loyalty -> msg.isRedeemTab
                    // Category pages compare against their own categoryId instead of a fixed one.
                    FeedSection.Category -> state.parameters.categoryId == msg.categoryId
                    FeedSection.LocalStores -> msg.categoryId == "00000000-0000-0000-0000-000000000005"
                    FeedSection.Wheel -> msg.categoryId == "00000000-0000-0000-0000-000000000004"
                }
                val updatedState = state.copy(isOnScreen = isOnScreen)
                // Becoming the shown tab logs page 1; leaving it only clears the flag.
                val cmd = if (isOnScreen) LogProductListImpression(1, state.parameters) else NoCommand
                updatedState to cmd
            }
            is PagingOnLoadedItemsMsg<*> -> state to LogProductListImpression(msg.loadedPage, state.parameters)
            is PagingOnSwipeMsg -> state to LogProductListImpression(1, state.parameters)
            else -> state to NoCommand
        }
    }

    override fun handleCommand(cmd: Command): Boolean {
        return cmd is LogProductListImpression
    }

    /**
     * Runs logImpressions on the io scheduler and maps its result to Idle, so the store gets a
     * message that carries nothing back.
     */
    override fun call(cmd: Command): Single<Message> {
        return when (cmd) {
            is LogProductListImpression -> Single
                .fromCallable { logImpressions(cmd.page, cmd.parameters) }
                .subscribeOn(Schedulers.io())
                .map { Idle }
            else -> Single.just(Idle)
        }
    }

    private fun logImpressions(page: Int, parameters: OpenFeedPageParameters) {
        // Category pages report sourceCategoryTitle, or an empty name when it is null, while the
        // tracker's sectionName below uses categoryTitle.
        val source = when (parameters.feedMode) {
            FeedSection.Discover -> ProductSource.Home
            FeedSection.BestSellers -> ProductSource.Bestsellers
            FeedSection.Category -> ProductSource.MenuCatalogue(
                sectionId = parameters.categoryId,
                sectionName = parameters.sourceCategoryTitle.orEmpty()
            )
            FeedSection.Loyalty -> ProductSource.RedeemPoints
            FeedSection.LocalStores -> ProductSource.LocalStoresFeed
            FeedSection.Wheel -> ProductSource.WheelOfFortune
        }
        // paymentType is points only for the Loyalty section and money for every other.
        analytics.trackProductListImpression(
            sectionName = parameters.categoryTitle,
            sectionId = parameters.categoryId,
            impressionSource = source,
            pageNumber = page,
            paymentType =  if (parameters.feedMode == FeedSection.Loyalty) "points" else "money"
        )
    }
}
