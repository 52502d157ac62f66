/*
 * Turns feed page commands into single-shot Rx work that yields the next message for the page's
 * update loop. The work covers navigation, logging viewed products or errors, restarting paging,
 * and rolling, earning and removing the lootbox. Navigator calls are subscribed on the Android
 * main thread and logging on the io scheduler. Repository and use-case calls keep whatever
 * scheduling they return. Unknown commands are logged and answered with Idle, so the result is
 * always a message.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.repository.CartRepository2 as LootboxRepository
import com.zalvovik.domain.repository.CatalogRepository as LoyaltyRepository
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.domain.lootbox.LootboxRewardUseCase
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.core.paging.CommandUtils.UnitMapper
import com.zalvovik.screen.core.data.PagingStartWithParamsMsg as PagingStart
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.utils.ErrorUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedPageCommandHandler(
    private val navigator: Navigator,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val getLootboxForCategoryUseCase: LootboxRewardUseCase,
    private val loyaltyRepository: LoyaltyRepository,
    private val lootboxRepository: LootboxRepository,
    private val analytics: AnalyticsTracker,
) {

    /**
     * Callers subscribe to the returned Single to run the work; parameters supply the feed mode,
     * category and source title for the impression source.
     */
    fun handleCommand(cmd: Command, parameters: OpenFeedPageParameters): Single<Message> = when (cmd) {
        is GoToProductCmd ->
            Single.fromCallable {
                // The impression source is DealOfHour while the item's deal end date is still
                // ahead, and otherwise it follows the feed mode.
                navigator.goToProduct(
                    item = cmd.item,
                    impressionSource = productModelFor(cmd.item.dealEndDate, parameters),
                    categoryId = null,
                    sourceCategoryTitle = parameters.sourceCategoryTitle,
                    position = cmd.position,
                    listingId = cmd.listingId,
                    bucketId = cmd.bucketId,
                )
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(UnitMapper)

        is LogViewedProductsCmd -> Single
                .fromCallable { viewedFeedProductsRepository.setItems(cmd.products) }
                .subscribeOn(Schedulers.io())
                .map { Idle }

        is LogThrowableCommand -> Single
                .fromCallable { ErrorUtils.logNetworkError(cmd.error) }
                .subscribeOn(Schedulers.io())
                .map { Idle }

        is RestartFeedCmd -> Single.just(PagingStart(params = cmd.params, customParams = ""))

        is GetLootboxCmd -> getLootboxForCategoryUseCase.rollLootbox(cmd.categoryId, cmd.totalPages)
                .map { LootboxLoadedMsg(it) }

        is EarnLootboxPointsCmd -> {
            // The lootbox is stored under a place keyed by the category id, the same key that
            // RemoveLootboxCmd clears.
            val place = FeedLootboxPlace(cmd.categoryId)
            // The points are earned first, and only after that completes are the stored lootbox
            // items read. Analytics receives their count minus one, and the message then carries
            // the earned value rather than the items.
            loyaltyRepository.loadProducts(cmd.value, cmd.categoryId).andThen(
                lootboxRepository.observeItems(place).doOnSuccess { analytics.trackLoyaltyVoucherUsed(cmd.impressionSource, it.size - 1) }
            )

                .map { LootboxEarnedMsg(cmd.value) }

        }

        is RemoveLootboxCmd -> lootboxRepository.removeItems(FeedLootboxPlace(cmd.categoryId))
            .toSingle { Idle }
        is ShowLootboxCongratsDialogCmd -> Single.fromCallable {
            // The dialog is opened on the main thread, and its return value is mapped through
            // UnitMapper.
            navigator.showLootboxCongratsDialog(
                pointsEarned = cmd.value,
            )
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .map(UnitMapper)
        else -> {
            // Logging instead of throwing keeps the page's command stream alive.
            ErrorUtils.logException(IllegalArgumentException("Can't handle $cmd"))
            // The cast gives the Single the Message type that every branch returns.
            Single.just(Idle as Message)
        }
    }
}
