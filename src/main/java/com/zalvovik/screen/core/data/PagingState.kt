/*
 * Immutable UI state of a paged list whose transition methods each return a copy with a fixed set
 * of visibility flags. A reducer can move the screen between fullscreen spinner, list, refreshing
 * and error states by chaining these copies. Paging position lives in nextPage and totalPages,
 * which together with the flags decide whether another page may be requested.
 */
package com.zalvovik.screen.core.data

import com.zalvovik.elm.BaseState

data class PagingState<T, FETCH_PARAMS>(
    val isStarted: Boolean = false,
    val isRefreshingVisible: Boolean = false,
    val isRefreshingEnabled: Boolean = false,
    val isErrorStateVisible: Boolean = false,
    val isFullscreenSpinnerVisible: Boolean = false,
    val isListVisible: Boolean = false,
    val isPageLoading: Boolean = false,
    val hasSpinner: Boolean = false,
    val hasRetryButton: Boolean = false,
    val items: List<T> = emptyList(),
    val totalPages: Int? = null,
    val nextPage: Int = 1,
    val fetchParams: FETCH_PARAMS?,
    val totalCount: Int? = null,
): BaseState() {
    /**
     * Further pages may load only once started, with no page in flight and no retry button or
     * error screen shown.
     */
    fun isLoadMoreBlocked(): Boolean = !isStarted || isPageLoading || hasRetryButton || isErrorStateVisible
    /**
     * Empties the list with totalPages unknown; nextPage is set to 2, not 1, as also in
     * withRefreshing.
     */
    fun asFullscreenSpinner() = copy(
        isRefreshingVisible = false,
        isRefreshingEnabled = false,
        isErrorStateVisible = false,
        isFullscreenSpinnerVisible = true,
        isListVisible = false,
        hasSpinner = false,
        hasRetryButton = false,
        items = emptyList(),
        totalPages = null,
        nextPage = 2
    )

    /**
     * True only when totalPages is known and nextPage has passed it: with totalPages 3, nextPage 4
     * gives true and nextPage 3 gives false; a null totalPages gives false.
     */
    fun hasLoadedAllPages() = totalPages?.let { nextPage > it } == true
    /**
     * Same flags as withPageLoading except that hasSpinner is true.
     */
    fun withPageLoadingRetry() = copy(
        isRefreshingVisible = false,
        isRefreshingEnabled = true,
        isErrorStateVisible = false,
        isFullscreenSpinnerVisible = false,
        isListVisible = true,
        hasSpinner = true,
        hasRetryButton = false,
    )

    fun withPageLoading() = copy(
        isRefreshingVisible = false,
        isRefreshingEnabled = true,
        isErrorStateVisible = false,
        isFullscreenSpinnerVisible = false,
        isListVisible = true,
        hasSpinner = false,
        hasRetryButton = false,
    )

    /**
     * Leaves isErrorStateVisible as it was and turns hasRetryButton on, which isLoadMoreBlocked
     * treats as a stop until another transition clears it.
     */
    fun withListVisible() = copy(
        isRefreshingVisible = false,
        isRefreshingEnabled = true,
        isFullscreenSpinnerVisible = false,
        isListVisible = true,
        isPageLoading = false,
        hasSpinner = false,
        hasRetryButton = true,
    )

    /**
     * Keeps the current items on screen while dropping totalPages and resetting nextPage to 2.
     */
    fun withRefreshing() = copy(
        isRefreshingVisible = true,
        isRefreshingEnabled = true,
        isErrorStateVisible = false,
        isFullscreenSpinnerVisible = false,
        isListVisible = true,
        hasSpinner = true,
        hasRetryButton = false,
        totalPages = null,
        nextPage = 2
    )

    /**
     * Unlike the other transitions it keeps totalPages, while emptying items and setting nextPage
     * back to 1.
     */
    fun asErrorState() = copy(
        isRefreshingVisible = false,
        isRefreshingEnabled = false,
        isErrorStateVisible = true,
        isFullscreenSpinnerVisible = false,
        isListVisible = false,
        isPageLoading = false,
        hasSpinner = false,
        hasRetryButton = false,
        items = emptyList(),
        nextPage = 1
    )
}
