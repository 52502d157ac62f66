package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.paging.ProgramHost

/**
 * The two answers the feed controllers hand to Paginate (LocalStoreFeedsController as isLoading
 * and hasLoadedAllItems): isLoadMoreBlocked() is true while no page may be asked for (before the start,
 * while a page loads, while the retry row or the error shows), hasLoadedAllPages() once the last page
 * has come in.
 */
internal val PagingState<*, *>.isLoadMoreBlocked: Boolean get() = isLoadMoreBlocked()

internal val PagingState<*, *>.hasLoadedAllPages: Boolean get() = hasLoadedAllPages()

/** The page count of the last loaded result; null until a page has come in. */
internal val PagingState<*, *>.lastResult: Int? get() = totalPages

internal fun <S : BaseState> ProgramHost<S>.getCurrentState(): S? = getState()
