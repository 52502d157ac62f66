/*
 * Reads the paging analytics slice of the page state for the PagingFeature that FeedPagePresenter
 * binds.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.main.paging.PagingAnalyticsState

internal object SubStateSelector : (FeedPageState) -> PagingAnalyticsState {
    override fun invoke(mainState: FeedPageState): PagingAnalyticsState {
        return mainState.pagingAnalyticsState
    }
}
