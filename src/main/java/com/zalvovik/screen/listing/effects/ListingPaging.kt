package com.zalvovik.screen.listing.effects

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.Command
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingState

/*
 * The names the listing presenter and reducer use for the paging machine, the program and the
 * filter, each read from the member that holds it.
 */

internal fun <T, P> PagingReducer<T, P>.getInitialState() = initialState

internal fun <T, P> PagingReducer<T, P>.handleCommandEffect(cmd: Command) = call(cmd)

internal fun <T, P> PagingReducer<T, P>.reduce(msg: Message, state: PagingState<T, P>) = update(msg, state)

/** The listing always pages with params, so they are never null here. */
internal fun <T, P> PagingState<T, P>.getFetchParams(): P = fetchParams!!

/** The spinner row at the end of the list. */
internal val PagingState<*, *>.isLoadingNextPage get() = hasSpinner

/** The full-screen progress bar. */
internal val PagingState<*, *>.isLoading get() = isFullscreenSpinnerVisible

/** No list is shown yet or any more (first load or failure), so "nothing found" must not show. */
internal val PagingState<*, *>.isErrored get() = !isListVisible

internal val PagingState<*, *>.totalItemsCount get() = totalCount

/** The last page fetched: nextPage is already one past it. */
internal val PagingState<*, *>.page get() = nextPage - 1

internal fun <S : BaseState> Program<S>.lastState(): S? = getState()

/** The clear-filters action: every chip's choice dropped, as [FilterPayload.resetFilters] does. */
internal fun FilterPayload.toDefault() = resetFilters()
