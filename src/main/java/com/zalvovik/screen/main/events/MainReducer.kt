/*
 * Reducer that takes a message and the current ShazamComponentState and returns the next state
 * paired with a command to run. It tracks where the component sits (a RefreshState) and three
 * flags: didOpenAnyProduct, didShowShazamAfterLastRefresh and isHiddenAfterError. These flags
 * decide when scrolling may make it ACTIVE and when selecting a tab keeps it hidden. Most branches
 * return NoCommand; only the component's Refreshed and ErrorOccurred events yield MainActions. Any
 * other message leaves the state unchanged.
 */
package com.zalvovik.screen.main.events

import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Message as Msg
import com.zalvovik.screen.main.main.presenter.MainActions
import com.zalvovik.screen.main.main.presenter.MainEvents
import com.zalvovik.screen.main.main.presenter.ShazamComponentEvent
import com.zalvovik.screen.main.main.presenter.ShazamComponentState
import com.zalvovik.screen.main.page.feed.RefreshState

object MainReducer {

    /**
     * Messages scoped to a category change state only when that category passes the eligibility
     * check, while the component's own events always apply. Each result is built with copy, so
     * fields not named carry over unchanged.
     */
    fun reduce(msg: Msg, state: ShazamComponentState): Pair<ShazamComponentState, Command> {
        return when (msg) {

            is MainEvents.OnPagerCategorySelected -> {
                // After a loading error the component stays HIDDEN, even on an eligible tab, until
                // a later load or refresh clears isHiddenAfterError.
                val shazamState = if (msg.categoryId.isEligibleShazamCategory() && !state.isHiddenAfterError) {
                    RefreshState.PINNED_TO_BOTTOM
                } else {
                    RefreshState.HIDDEN
                }

                state.copy(
                    state = shazamState,
                    selectedCategoryId = msg.categoryId
                ) to NoCommand
            }

            is ShazamableTabMsg.OnProductClick -> {
                if (msg.categoryId.isEligibleShazamCategory()) {
                    // Setting this flag blocks the scroll-triggered activation below until a
                    // refresh resets it.
                    val updatedState = state.copy(didOpenAnyProduct = true)
                    updatedState to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamableTabMsg.OnLoadedItems -> {
                // This only recovers from an earlier error: a normal load, with isHiddenAfterError
                // false, leaves the state as it is.
                if (msg.categoryId.isEligibleShazamCategory() && state.isHiddenAfterError) {
                    val updatedState = state.copy(
                        state = RefreshState.PINNED_TO_BOTTOM,
                        isHiddenAfterError = false
                    )
                    updatedState to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamableTabMsg.OnRefreshedItems -> {
                if (msg.categoryId.isEligibleShazamCategory()) {
                    // A refresh starts a new cycle by resetting all three flags, so scrolling can
                    // activate the component again.
                    val updatedState = state.copy(
                        state = RefreshState.PINNED_TO_BOTTOM,
                        didShowShazamAfterLastRefresh = false,
                        didOpenAnyProduct = false,
                        isHiddenAfterError = false
                    )
                    updatedState to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamableTabMsg.OnPageLoadingFailed -> {
                // A loading failure hides the component and records the error, so later tab
                // selection keeps it HIDDEN.
                if (msg.categoryId.isEligibleShazamCategory()) {
                    val updatedState = state.copy(
                        state = RefreshState.HIDDEN,
                        isHiddenAfterError = true
                    )
                    updatedState to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamableTabMsg.OnPageRefreshingFailed -> {
                // This has the same effect as a loading failure.
                if (msg.categoryId.isEligibleShazamCategory()) {
                    val updatedState = state.copy(
                        state = RefreshState.HIDDEN,
                        isHiddenAfterError = true
                    )
                    updatedState to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamableTabMsg.OnScrolledToPosition -> {
                // Example: position 130 with both flags false qualifies; position 119, or any
                // position once the component has been shown since the last refresh, does not.
                val shouldShowShazam = msg.position >= SECOND_ROW_POSITION &&
                    !state.didShowShazamAfterLastRefresh && !state.didOpenAnyProduct

                if (msg.categoryId.isEligibleShazamCategory() && shouldShowShazam) {
                    state.copy(
                        state = RefreshState.ACTIVE,
                        didShowShazamAfterLastRefresh = true
                    ) to NoCommand
                } else {
                    state to NoCommand
                }
            }

            is ShazamComponentEvent.ShazamShown -> {
                // This sets the same flag as scroll activation, so later scrolling will not
                // trigger it again before a refresh.
                state.copy(
                    state = RefreshState.ACTIVE,
                    didShowShazamAfterLastRefresh = true
                ) to NoCommand
            }

            is ShazamComponentEvent.ProductOpened -> {
                // This leaves didOpenAnyProduct untouched; only the tab's OnProductClick sets it.
                state.copy(
                    state = RefreshState.PINNED_TO_BOTTOM
                ) to NoCommand
            }

            is ShazamComponentEvent.Refreshed -> {
                // Clearing the shown flag lets the next qualifying scroll activate the component
                // again; MainActions.HeaderClick is returned as the command.
                val updatedState = state.copy(
                    state = RefreshState.REFRESHING,
                    didShowShazamAfterLastRefresh = false
                )
                updatedState to MainActions.HeaderClick
            }

            is ShazamComponentEvent.ErrorOccurred -> {
                // This pins the component and returns MainActions.ScrollTopClick, leaving
                // isHiddenAfterError as it was.
                state.copy(
                    state = RefreshState.PINNED_TO_BOTTOM
                ) to MainActions.ScrollTopClick
            }

            else -> state to NoCommand
        }
    }

    // No category is treated as eligible.
    private fun String.isEligibleShazamCategory(): Boolean {
        return false
    }

    /**
     * Inclusive lower bound on the scrolled position needed for activation.
     */
    private const val SECOND_ROW_POSITION = 120
}
