package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.paging.ProgramHost

/*
 * The paging flags under the names RedeemPointsPresenter and RedeemPointsReducer read them by,
 * each the PagingState flag behind the view call it is passed to.
 */
internal val PagingState<*, *>.isRefreshing: Boolean get() = isRefreshingVisible

internal val PagingState<*, *>.isSwipeEnabled: Boolean get() = isRefreshingEnabled

internal val PagingState<*, *>.isErrorVisible: Boolean get() = isErrorStateVisible

internal val PagingState<*, *>.isProgressVisible: Boolean get() = isFullscreenSpinnerVisible

internal val PagingState<*, *>.isEmpty: Boolean get() = items.isEmpty()

internal val <T> PagingState<T, *>.products: List<T> get() = items

internal fun <S : BaseState> ProgramHost<S>.release() = dispose()
