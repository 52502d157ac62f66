/*
 * One test of MainReducer.reduce over the component state. A Refreshed event resets the state to
 * REFRESHING, clears the shown-after-refresh flag and returns HeaderClick as the command.
 * Selecting a pager category then hides the component and records the category id.
 */
package com.zalvovik.screen.main.events

import com.zalvovik.screen.main.main.presenter.MainActions
import com.zalvovik.screen.main.main.presenter.MainEvents
import com.zalvovik.screen.main.main.presenter.ShazamComponentEvent
import com.zalvovik.screen.main.main.presenter.ShazamComponentState
import com.zalvovik.screen.main.page.feed.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test

class MainReducerTest {

    @Test
    fun refreshStartsLoadingAndTabChangeHidesShazam() {
        // The starting state has the flag set, and the expected state below equals a default state
        // except for REFRESHING, so the flag comes back cleared.
        val (refreshing, cmd) = MainReducer.reduce(ShazamComponentEvent.Refreshed, ShazamComponentState(didShowShazamAfterLastRefresh = true))
        assertEquals(ShazamComponentState(state = RefreshState.REFRESHING), refreshing)
        assertEquals(MainActions.HeaderClick, cmd)

        // The state after the refresh is fed in, so the tab change is applied on top of
        // REFRESHING.
        val (selected, _) = MainReducer.reduce(MainEvents.OnPagerCategorySelected("cat"), refreshing)
        // Any tab selection sets HIDDEN, even while refreshing.
        assertEquals(RefreshState.HIDDEN, selected.state)
        assertEquals("cat", selected.selectedCategoryId)
    }
}
