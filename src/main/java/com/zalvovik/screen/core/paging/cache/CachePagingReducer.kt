/*
 * Drives a paged list that shows cached items first and syncs pages from a source in the
 * background, as a reducer for message-driven state. Start, next-page and reload messages emit a
 * cache read and a page sync together. The call method runs each command through
 * CacheCommandHandler and turns its result or failure into a message that is fed back to update. A
 * finished sync triggers a fresh cache read, so in this class the list is set only from cache
 * reads, each asking for everything from the start up to a growing limit. The isCacheLoading flag
 * makes start and next-page messages do nothing until the pending cache read answers.
 */
package com.zalvovik.screen.core.paging.cache

import timber.log.Timber
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.utils.logNetworkError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * pageSize is both the sync page size and the step by which the cache read limit grows;
 * fetchParams is only the starting value, since start messages can replace the params held in
 * state.
 */
class CachePagingReducer<T: Any, FETCH_PARAMS: Any>(
    private val cmdHandlerPaging: CacheCommandHandler<T, FETCH_PARAMS>,
    private val fetchParams: FETCH_PARAMS,
    private val pageSize: Int
) : Handler2<CachedPagingState<T, FETCH_PARAMS>> {

    /**
     * handleEffect matches by exact runtime class, so a subclass of a listed message is not picked
     * up; type arguments are erased, so every CachedPagingStartWithParamsMsg matches whatever its
     * type arguments.
     */
    private val messageTypes = listOf(
        CachedPagingStartMsg::class,
        CachedPagingStartWithParamsMsg::class,
        CachedPagingNextItemsMsg::class,
        CachedPagingItemsLoadedFromCacheMsg::class,
        CachedPagingSyncedItemsMsg::class,
        CachedPagingNextPageMsg::class,
        CachedPagingRestartMsg::class,
        CachedPagingEmpty::class,
        CachedPagingReloadMsg::class,
        CachedPagingErrorMsg::class,
        CachedPagingRetryMsg::class,
    )

    /**
     * These are the commands this handler runs in call; each one needs a branch there or call
     * throws.
     */
    private val commandTypes = listOf(
        CachedPagingLoadItemsFromCacheCmd::class,
        CachedPagingSyncItemsCmd::class,
        LogThrowableCommand::class
    )

    fun initialState() = CachedPagingState<T, FETCH_PARAMS>(
        pageSize = pageSize,
        fetchParams = fetchParams
    )

    override fun handleEffect(msg: Message): Boolean {
        return messageTypes.contains(msg::class)
    }

    override fun handleCommand(cmd: Command): Boolean {
        return commandTypes.contains(cmd::class)
    }

    /**
     * Returns the next state paired with one command; update handles the same messages that
     * handleEffect lists and throws on any other.
     */
    override fun update(msg: Message, state: CachedPagingState<T, FETCH_PARAMS>): Pair<CachedPagingState<T, FETCH_PARAMS>, Command> {
        // After a successful sync the cache is read again up to (nextPage - 1) * pageSize, which
        // is everything requested so far: with pageSize 20 and nextPage 3 that is 40 items. Empty
        // syncs only page 1 and sets nextPage to 2 without reading the cache, and Retry repeats
        // only the cumulative cache read.
        return when (msg) {
            is CachedPagingStartMsg ->
                state.startLoading(
                    fetchParams = null
                )
            is CachedPagingStartWithParamsMsg<*, *> -> {
                // The cast is unchecked because of erasure; a null params makes startLoading keep
                // the current fetchParams, and customParams is not read here.
                val params = msg.params as? FETCH_PARAMS?
                state.startLoading(
                    fetchParams = params
                )
            }
            is CachedPagingNextItemsMsg -> state.loadNextPage()
            is CachedPagingItemsLoadedFromCacheMsg<*> -> {
                // The cast is unchecked; the limit passed back with the items lets onItemsLoaded
                // tell a one-page read from a longer one.
                with (msg as CachedPagingItemsLoadedFromCacheMsg<T>) {
                    state.onItemsLoaded(
                        items,
                        limitRequested
                    )
                }
            }
            is CachedPagingSyncedItemsMsg ->
                state.copy(
                    isSyncing = false,
                    isCacheLoading = true,
                    totalPages = msg.totalPages
                ) to CachedPagingLoadItemsFromCacheCmd(
                    (state.nextPage - 1) * state.pageSize,
                    state.fetchParams
                )
            is CachedPagingNextPageMsg ->
                state.loadNextPage()
            is CachedPagingRestartMsg ->
                state.startLoading()
            is CachedPagingEmpty ->
                state.copy(
                    isRefreshingVisible = true,
                    isRefreshingEnabled = true,
                    isSyncing = true,
                    isCacheLoading = true,
                    isSyncError = false,
                    nextPage = 2
                ) to CachedPagingSyncItemsCmd(
                    1,
                    state.pageSize,
                    state.fetchParams
                )
            is CachedPagingReloadMsg -> {
                // Reload reads the first page from the cache and syncs page 1 without checking
                // isCacheLoading, and it leaves nextPage as it was.
                state.toRefreshing().copy(
                    isSyncing = true,
                    isCacheLoading = true
                ) to Batch(
                    CachedPagingLoadItemsFromCacheCmd(
                        state.pageSize * 1,
                        state.fetchParams
                    ),
                    CachedPagingSyncItemsCmd(
                        1,
                        state.pageSize,
                        state.fetchParams
                    )
                )
            }
            is CachedPagingErrorMsg ->
                handleCachedError(msg, state)
            is CachedPagingRetryMsg ->
                state.copy(
                    isCacheLoading = true
                ) to CachedPagingLoadItemsFromCacheCmd(
                    (state.nextPage - 1) * state.pageSize,
                    state.fetchParams
                )
            else -> throw IllegalArgumentException("Unsupported message $msg")
        }
    }

    /**
     * The failed command carried in the message tells which request failed; in both cases the
     * error is logged through LogThrowableCommand.
     */
    private fun handleCachedError(msg: CachedPagingErrorMsg, state: CachedPagingState<T, FETCH_PARAMS>) =
        when (val cmd = msg.cmd) {
            is CachedPagingLoadItemsFromCacheCmd<*> -> {
                // A failed cache read clears isCacheLoading, so start and next-page messages are
                // accepted again.
                val stateWithSyncError = if (state.items.isEmpty()) {
                    state.toSyncing()
                } else {
                    state.toSyncError()
                }
                // nextPage is kept as is so that Retry, with limit (nextPage - 1) * pageSize,
                // asks for the same amount again.
                stateWithSyncError.copy(
                    isCacheLoading = false,
                    nextPage = state.nextPage
                ) to LogThrowableCommand(msg.err)
            }
            is CachedPagingSyncItemsCmd<*> -> {
                // A sync failure picks the view by what the cache has shown: nothing yet while a
                // cache read is still pending, nothing at all, less than one page, or at least a
                // full page.
                val stateWithSyncError = if (state.items.isEmpty() && state.isCacheLoading) {
                    state.reset()
                } else if (state.items.isEmpty()) {
                    state.toSyncing()
                } else if (state.items.size < state.pageSize) {
                    state.toCacheRetry()
                } else {
                    state.toCacheLoadingSpinner()
                }
                // isSyncError is set here and cleared again only by startLoading and
                // CachedPagingEmpty.
                stateWithSyncError.copy(
                    isSyncing = false,
                    isSyncError = true
                ) to LogThrowableCommand(msg.err)
            }
            else -> throw IllegalArgumentException("Can't handle msg $msg")
        }

    /**
     * Asks for one more page. The cache limit uses nextPage before the increment, so with pageSize
     * 20 and nextPage 2 it reads up to 40 items, syncs page 2 and leaves nextPage at 3. While a
     * cache read is pending the message is dropped, which keeps repeated next-page messages from
     * stacking requests.
     */
    private fun CachedPagingState<T, FETCH_PARAMS>.loadNextPage() =
        if (isCacheLoading) {
            this to NoCommand
        } else {
            toCacheLoading().copy(
                isSyncing = true,
                isCacheLoading = true,
                nextPage = this.nextPage + 1
            ) to Batch(
                CachedPagingLoadItemsFromCacheCmd(
                    this.nextPage * pageSize,
                    fetchParams
                ),
                CachedPagingSyncItemsCmd(
                    this.nextPage,
                    pageSize,
                    fetchParams
                )
            )
        }

    /**
     * The parameter, null by default, shadows the state's fetchParams, and null keeps the current
     * params. Page 1 is requested now, so nextPage becomes 2 and the cache limit is one pageSize.
     */
    private fun CachedPagingState<T, FETCH_PARAMS>.startLoading(fetchParams: FETCH_PARAMS? = null) =
        if (isCacheLoading) {
            this to NoCommand
        } else {
            copy(
                isStarted = true,
                isSyncing = true,
                isCacheLoading = true,
                isSyncError = false,
                nextPage = 2,
                fetchParams = fetchParams ?: this.fetchParams
            ) to Batch(
                CachedPagingLoadItemsFromCacheCmd(
                    1 * pageSize,
                    fetchParams ?: this.fetchParams,
                ),
                CachedPagingSyncItemsCmd(
                    1,
                    pageSize,
                    fetchParams ?: this.fetchParams
                )
            )
        }

    /**
     * The items replace the list rather than being appended, since each cache read asks for
     * everything up to its limit.
     */
    fun CachedPagingState<T, FETCH_PARAMS>.onItemsLoaded(
        items: List<T>,
        limitRequested: Int
    ): Pair<CachedPagingState<T, FETCH_PARAMS>, NoCommand> {
        // True when the read asked for exactly one page, as start, reload and a re-read with
        // nextPage 2 all do.
        val originalItemsSizeMatchedLimit = limitRequested == pageSize
        // True when the cache returned fewer items than asked, for example 25 items for a limit of
        // 40; it becomes isNoMoreCache and, together with a sync error, selects toCacheRetry.
        val itemsFromCacheMatchedLimit = items.size < limitRequested
        // The next view state depends on the cache result together with the sync progress
        val updateState = if (items.isEmpty()) {
            // With an empty cache result, the choice depends on whether a sync is still pending,
            // has failed or has finished.
            if (isSyncing) {
                reset()
            } else if (hasSyncError) {
                toSyncing()
            } else {
                toNextPage()
            }
        } else if (hasSyncError && itemsFromCacheMatchedLimit) {
            toCacheRetry()
        } else if (hasSyncError) {
            toCacheLoadingSpinner()
        } else if (isSyncing && originalItemsSizeMatchedLimit) {
            // With pageSize 20, a one-page read that returns 20 items takes the first branch and
            // one that returns 12 takes the second.
            if (items.size == pageSize) {
                toRefreshingNoMore()
            } else {
                toRefreshing()
            }
        } else if (isSyncing) {
            toCacheLoading()
        } else if (totalPages != null && nextPage > totalPages) {
            // This branch is reached once a sync has reported totalPages and nextPage has passed
            // it, for example totalPages 3 and nextPage 4.
            toSyncingFull()
        } else {
            toCacheLoading()
        }
        // isCacheLoading is cleared here in every branch, which reopens start and next-page
        // messages.
        return updateState.copy(
            isCacheLoading = false,
            isNoMoreCache = itemsFromCacheMatchedLimit,
            items = items
        ) to NoCommand
    }

    /**
     * For the two loading commands, errors never reach the stream: each failure becomes a
     * CachedPagingErrorMsg holding the command, and handleCachedError uses that command to tell
     * the cases apart.
     */
    override fun call(cmd: Command): Single<Message> =
        when (cmd) {
            is CachedPagingLoadItemsFromCacheCmd<*> -> {
                with (cmd as CachedPagingLoadItemsFromCacheCmd<FETCH_PARAMS>) {
                    // map is typed as Message so that onErrorResumeNext can emit the error message
                    // in the same stream; cmd.limit is echoed back for onItemsLoaded.
                    cmdHandlerPaging.getCachedItems(limit, params)
                        .map<Message> { CachedPagingItemsLoadedFromCacheMsg(it.items, cmd.limit) }
                        .onErrorResumeNext { Single.just(CachedPagingErrorMsg(it, cmd)) }
                }
            }
            is CachedPagingSyncItemsCmd<*> -> {
                with (cmd as CachedPagingSyncItemsCmd<FETCH_PARAMS>) {
                    // Only totalPages is taken from the sync result; the list is refreshed
                    // afterwards by the cache read that CachedPagingSyncedItemsMsg starts.
                    cmdHandlerPaging.fetchPage(page, pageSize, params)
                        .map<Message> { CachedPagingSyncedItemsMsg(cmd.page, it.totalPages) }
                        .onErrorResumeNext { Single.just(CachedPagingErrorMsg(it, cmd)) }
                }
            }
            is LogThrowableCommand -> Single.fromCallable {
                // The logging runs on the io scheduler and ends by emitting Idle once the error is
                // recorded.
                Timber.e(cmd.error)
                cmd.error.logNetworkError()
            }.subscribeOn(Schedulers.io()).map { Idle }

            else -> throw IllegalArgumentException("Unsupported message $cmd")
        }

}
