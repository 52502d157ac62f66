/*
 * Extracts the product paging substate from the screen state with no transformation. The presenter
 * passes it to the state host together with PagingStateReducer, so this field is the slice the
 * paging reducer is bound to.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel

internal object PagingStateSelector :
    Function1<RedeemPointsState, PagingState<LoyaltyProductUiModel, RedeemPagingParams>> {

    override fun invoke(
        mainState: RedeemPointsState
    ): PagingState<LoyaltyProductUiModel, RedeemPagingParams> {
        return selectPagingState(mainState)
    }

    private fun selectPagingState(
        mainState: RedeemPointsState
    ): PagingState<LoyaltyProductUiModel, RedeemPagingParams> {
        return mainState.pagingState
    }
}
