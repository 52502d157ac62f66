/*
 * Maps each screen message and the current state to the next state plus a command to run.
 * Page-load requests return LoadPageCmd without touching state. Points, login, logout and balance
 * messages return an updated copy with NoCommand. A stopped scroll keeps the state and emits
 * tracking for the products in view. Any other message returns the state unchanged with NoCommand.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import kotlin.math.min

object RedeemPointsReducer {

    fun reduce(msg: Message, state: RedeemPointsState): Pair<RedeemPointsState, Command> {
        return when (msg) {
            is LoadPageMessage -> {
                state to LoadPageCmd
            }

            is RegisterPointsMsg -> {
                state.copy(registerPoint = msg.points) to NoCommand
            }

            is RetryClick -> {
                state.withLoggedIn() to NoCommand
            }

            is Refresh -> {
                state.withLoggedOut() to NoCommand
            }

            is OnBalanceUpdated -> {
                state.withBalance(msg.balance) to NoCommand
            }

            is OnProductsScrollStopped -> {
                takeProductRange(msg, state)
            }

            else -> state to NoCommand
        }
    }

    private fun takeProductRange(
        msg: OnProductsScrollStopped,
        state: RedeemPointsState
    ): Pair<RedeemPointsState, Command> {

        // The end is clamped to the last product so a range past the loaded list is cut short:
        // with 10 products (lastIndex 9) and visible 6..12, endIndex is 9 and four products are
        // sliced. An empty list gives lastIndex -1, so from index 0 the range is empty.
        val endIndex = min(msg.lastVisibleIndex, state.pagingState.products.lastIndex)
        val products = state.pagingState.products.slice(msg.firstVisibleIndex..endIndex)

        // Each item is tracked with its feed id and points price, and the other arguments are the
        // same fixed values for every item.
        val trackingItems = products.map {
            ViewedProduct(
                it.feedItem.id,
                "redeem_points",
                "redeem_points",
                null,
                0,
                it.feedItem.priceInPoints
            )
        }

        return state to SendViewedProductsCmd(trackingItems)
    }
}
