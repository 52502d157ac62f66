/*
 * Merges the paging analytics sub-state into the page state by copy, paired with SubStateSelector
 * for the PagingFeature binding.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.main.paging.PagingAnalyticsState

internal object SubStateReducer : (PagingAnalyticsState, FeedPageState) -> FeedPageState {
    override fun invoke(subState: PagingAnalyticsState, mainState: FeedPageState): FeedPageState {
        return mainState.copy(pagingAnalyticsState = subState)
    }
}
