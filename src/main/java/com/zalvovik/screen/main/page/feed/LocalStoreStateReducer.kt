/*
 * Copies the local store sub-state back into the feed page state, as the counterpart of
 * LocalStoreStateSelector in the program host binding.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsState

internal object LocalStoreStateReducer : (LocalStoreFeedsState, FeedPageState) -> FeedPageState {
    override fun invoke(localStoreFeedsState: LocalStoreFeedsState, feedPageState: FeedPageState): FeedPageState {
        return feedPageState.copy(localStoreFeedsState = localStoreFeedsState)
    }
}
