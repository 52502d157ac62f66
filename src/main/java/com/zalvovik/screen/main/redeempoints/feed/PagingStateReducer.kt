/*
 * Stores an updated product paging substate into the screen state via copy, leaving the balance,
 * login and analytics fields as they were; it is the write half of the pair bound with
 * PagingStateSelector.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel

internal object PagingStateReducer : Function2<
    PagingState<LoyaltyProductUiModel, RedeemPagingParams>,
    RedeemPointsState,
    RedeemPointsState> {

    override fun invoke(
        subState: PagingState<LoyaltyProductUiModel, RedeemPagingParams>,
        mainState: RedeemPointsState
    ): RedeemPointsState {
        return mainState.copy(pagingState = subState)
    }
}
