/*
 * Copies a new paging sub-state into the feed page state; paired with FeedPagingStateSelector, it
 * lets the host run PagingReducer on its own slice and merge the result back.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem

internal object PagingStateReducer : (PagingState<ProductItem, FeedPageFetchParams>, FeedPageState) -> FeedPageState {
    override fun invoke(
        pagingState: PagingState<ProductItem, FeedPageFetchParams>,
        feedPageState: FeedPageState
    ): FeedPageState {
        return feedPageState.copy(pagingState = pagingState)
    }
}
