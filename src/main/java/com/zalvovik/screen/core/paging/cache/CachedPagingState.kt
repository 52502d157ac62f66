package com.zalvovik.screen.core.paging.cache

import com.zalvovik.elm.BaseState

/**
 * State of a list read from a cache that is synced page by page with the server. The to* methods
 * copy it into one display mode and leave the loading flags, items and pages as they are.
 */
data class CachedPagingState<T, FETCH_PARAMS>(
    val pageSize: Int,
    val fetchParams: FETCH_PARAMS,
    val isStarted: Boolean = false,
    val isSyncing: Boolean = false,
    val isCacheLoading: Boolean = false,
    val isSyncError: Boolean = false,
    val isNoMoreCache: Boolean = false,
    val nextPage: Int = 1,
    val totalPages: Int? = null,
    val items: List<T> = emptyList(),
    val isRefreshingVisible: Boolean = false,
    val isRefreshingEnabled: Boolean = false,
    val isFullscreenSpinnerVisible: Boolean = false,
    val isShowFullScreenError: Boolean = false,
    val isListVisible: Boolean = false,
    val hasSpinner: Boolean = false,
    val hasRetryButton: Boolean = false
) : BaseState() {

    val hasSyncError: Boolean get() = isSyncError

    fun hasItemsWithSyncError(): Boolean = isSyncError && items.isNotEmpty()

    fun isEmptyList(): Boolean = isListVisible && items.isEmpty()

    /**
     * True while no more loading should be asked for: before start, during a cache read, and
     * while a retry button or the full-screen error waits for the user.
     */
    fun isLoadMoreBlocked(): Boolean = !isStarted || isCacheLoading || hasRetryButton || isShowFullScreenError

    /**
     * True once every server page has been synced.
     */
    fun hasLoadedAllPages(): Boolean = totalPages?.let { nextPage > it } == true

    /** Full-screen spinner: nothing to show yet. */
    fun reset() = display(fullscreenSpinner = true)

    /** Full-screen error: the cache is empty and the sync failed. */
    fun toSyncing() = display(fullscreenError = true, refreshingEnabled = true)

    /** The list with a retry button after a failed cache read. */
    fun toSyncError() = display(list = true, refreshingEnabled = true, retryButton = true)

    /** The list with a retry button: the cache has no more items and the sync failed. */
    fun toCacheRetry() = display(list = true, refreshingEnabled = true, retryButton = true)

    /** The list with a spinner at its end: more cached items are read although the sync failed. */
    fun toCacheLoadingSpinner() = display(list = true, refreshingEnabled = true, spinner = true)

    /** The list with a spinner at its end while the next items are read. */
    fun toCacheLoading() = display(list = true, refreshingEnabled = true, spinner = true)

    /** The list as it is, nothing more to load for now. */
    fun toNextPage() = display(list = true, refreshingEnabled = true)

    /** The list under the pull-to-refresh indicator, with a spinner at its end. */
    fun toRefreshing() = display(list = true, refreshingVisible = true, refreshingEnabled = true, spinner = true)

    /** The list under the pull-to-refresh indicator, a full page shown. */
    fun toRefreshingNoMore() = display(list = true, refreshingVisible = true, refreshingEnabled = true)

    /** The whole list synced: no spinner. */
    fun toSyncingFull() = display(list = true, refreshingEnabled = true)

    private fun display(
        fullscreenSpinner: Boolean = false,
        fullscreenError: Boolean = false,
        list: Boolean = false,
        refreshingVisible: Boolean = false,
        refreshingEnabled: Boolean = false,
        spinner: Boolean = false,
        retryButton: Boolean = false
    ) = copy(
        isFullscreenSpinnerVisible = fullscreenSpinner,
        isShowFullScreenError = fullscreenError,
        isListVisible = list,
        isRefreshingVisible = refreshingVisible,
        isRefreshingEnabled = refreshingEnabled,
        hasSpinner = spinner,
        hasRetryButton = retryButton
    )
}
