/*
 * A selector handed to the program host with PagingReducer; it reads the paging slice of the page
 * state and is the counterpart of PagingStateReducer.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem

internal object FeedPagingStateSelector : (FeedPageState) -> PagingState<ProductItem, FeedPageFetchParams> {
    override fun invoke(feedPageState: FeedPageState): PagingState<ProductItem, FeedPageFetchParams> {
        return feedPageState.pagingState
    }
}
