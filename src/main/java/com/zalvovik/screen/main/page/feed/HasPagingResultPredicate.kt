/*
 * True once the paging state holds a last result; it conditions the presenter's lootbox stream.
 */
package com.zalvovik.screen.main.page.feed

internal object HasPagingResultPredicate : (FeedPageState) -> Boolean {
    override fun invoke(state: FeedPageState): Boolean {
        return state.pagingState.lastResult != null
    }
}
