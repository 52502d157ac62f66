/*
 * Writes a paging-analytics substate back into the screen state by copying, leaving every other
 * field unchanged; it pairs with PagingAnalyticsSelector.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.main.paging.PagingAnalyticsState

internal object PagingAnalyticsReducer :
    Function2<PagingAnalyticsState, RedeemPointsState, RedeemPointsState> {

    override fun invoke(
        subState: PagingAnalyticsState,
        mainState: RedeemPointsState
    ): RedeemPointsState {
        return mainState.copy(pagingAnalyticsState = subState)
    }
}
