/*
 * Reads the paging-analytics substate out of the screen state unchanged, as the read half of the
 * pair the presenter binds to the paging-analytics feature.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.main.paging.PagingAnalyticsState

internal object PagingAnalyticsSelector : Function1<RedeemPointsState, PagingAnalyticsState> {

    override fun invoke(mainState: RedeemPointsState): PagingAnalyticsState {
        return selectPagingAnalytics(mainState)
    }

    private fun selectPagingAnalytics(
        mainState: RedeemPointsState
    ): PagingAnalyticsState {
        return mainState.pagingAnalyticsState
    }
}
