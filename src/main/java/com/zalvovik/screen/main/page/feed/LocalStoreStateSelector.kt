/*
 * Reads the local store slice and falls back to a default state when it is null, as buildState
 * leaves it outside LocalStores mode.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsState

internal object LocalStoreStateSelector : (FeedPageState) -> LocalStoreFeedsState {
    override fun invoke(feedPageState: FeedPageState): LocalStoreFeedsState {
        return feedPageState.localStoreFeedsState ?: LocalStoreFeedsState()
    }
}
