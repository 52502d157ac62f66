package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.paging.ProgramHost

/*
 * The paging flags under the names FeedPagePresenter reads them by. Each gives the PagingState
 * flag for what FeedPageController shows with the view call it is passed to: setLoading drives
 * the swipe spinner, setRefreshing enables the swipe, setEmptyState shows the network error,
 * setShazamVisible the progress bar, setProgressVisible the list, and showPage's first flag the
 * trailing spinner row.
 */
internal val PagingState<*, *>.isLoading: Boolean get() = isRefreshingVisible

internal val PagingState<*, *>.isRefreshing: Boolean get() = isRefreshingEnabled

internal val PagingState<*, *>.isEmpty: Boolean get() = isErrorStateVisible

internal val PagingState<*, *>.isShazamVisible: Boolean get() = isFullscreenSpinnerVisible

internal val PagingState<*, *>.isHeaderVisible: Boolean get() = hasSpinner

internal val PagingState<*, *>.isProgressVisible: Boolean get() = isListVisible

/**
 * The two answers the feed controllers hand to Paginate (LocalStoreFeedsController as isLoading
 * and hasLoadedAllItems): canLoadMore() is true while no page may be asked for (before the start,
 * while a page loads, while the retry row or the error shows), hasMorePages() once the last page
 * has come in.
 */
internal val PagingState<*, *>.canLoadMore: Boolean get() = canLoadMore()

internal val PagingState<*, *>.isLoadingNextPage: Boolean get() = hasMorePages()

/** The page count of the last loaded result; null until a page has come in. */
internal val PagingState<*, *>.lastResult: Int? get() = totalPages

internal fun <S : BaseState> ProgramHost<S>.getCurrentState(): S? = getState()
