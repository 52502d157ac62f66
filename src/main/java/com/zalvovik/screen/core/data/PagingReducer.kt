/*
 * Drives a paged list: update maps a paging message and the current PagingState to a new state and
 * a command, and call runs that command through the PageLoader and turns its outcome back into a
 * message. Refreshes fetch page 1 and replace the items, while page loads fetch nextPage, move the
 * counter ahead first and append the answer. isPageLoading and nextPage together mark the awaited
 * page, so late answers and errors are dropped. Messages and paging commands are taken only from
 * this reducer's namespace, while LogThrowableCommand passes without a check.
 */
package com.zalvovik.screen.core.data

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
import java.util.concurrent.Callable

class PagingReducer <T, FETCH_PARAMS> (
    private val cmdHandlerPaging: PageLoader<T, FETCH_PARAMS>,
    private val fetchParams: FETCH_PARAMS,
    private val namespace: String = ""
) : Handler2<PagingState<T, FETCH_PARAMS>> {
    /**
     * Built fresh on each read, with only fetchParams set and the rest left at PagingState's
     * defaults.
     */
    val initialState get() = PagingState<T, FETCH_PARAMS>(fetchParams = fetchParams)

    override fun handleEffect(msg: Message) = msg is NamespacedMsg && msg.namespace == namespace
    override fun handleCommand(cmd: Command) = (cmd is NamespacedCmd && cmd.namespace == namespace) || cmd is LogThrowableCommand

    /**
     * Start and a retry after a fullscreen error fetch page 1 again behind a fullscreen spinner,
     * and a swipe does so through withRefreshing. Worked refresh: with nextPage 4 before it,
     * refreshed gets nextPage 2, and if it has the spinner page 2 is asked at once, leaving
     * nextPage 3. With nextPage 2 before it, nothing more is asked. Any other message throws
     * IllegalArgumentException.
     */
    override fun update(
        msg: Message,
        state: PagingState<T, FETCH_PARAMS>
    ): Pair<PagingState<T, FETCH_PARAMS>, Command> = when (msg) {
        is PagingStartMsg -> reloadWithParams(state, null)
        is PagingStartWithParamsMsg<*, *> -> reloadWithParams(state, msg.params as? FETCH_PARAMS)
        is PagingOnScrolledToEndMsg -> loadNextPage(state)
        // a start doesn't stop a page load already under way: its answer is for the list before it
        is PagingOnLoadedItemsMsg<*> -> if (isAwaited(msg.loadedPage, state)) applyLoadedItems(state, state.items + msg.items as List<T>, msg.totalPages) else state to NoCommand
        // a refresh brings page 1 alone, so page 2 comes next, also where a later page of the list
        // before it had come in or an earlier refresh had failed; where a page was asked for since
        // the start, page 2 is asked for at once, as Paginate asks only when the list is scrolled
        is PagingOnRefreshedItemsMsg<*> -> applyLoadedItems(state.copy(nextPage = 2), msg.items as List<T>, msg.totalPages, msg.totalCount)
            .let { (refreshed, none) -> if (state.nextPage > 2 && refreshed.hasSpinner) loadNextPage(refreshed) else refreshed to none }
        is PagingOnRetryListButtonClickMsg -> loadNextPage(state)
        is PagingOnRetryAfterFullscreenErrorButtonClickMsg -> state.asFullscreenSpinner().copy(
            isPageLoading = true
        ) to PagingRefreshItemsCmd(state.fetchParams, namespace)
        is PagingOnSwipeMsg -> state.withRefreshing().copy(isPageLoading = true) to Batch(
            PagingRefreshItemsCmd(state.fetchParams, namespace)

        )
        is PagingErrorMsg -> handleError(msg, state)
        else -> throw IllegalArgumentException("Unsupported message $msg")
    }

    /**
     * A null params keeps the current fetchParams in both state and command; nextPage stays as is
     * until the refresh answer sets it to 2.
     */
    private fun reloadWithParams(
        state: PagingState<T, FETCH_PARAMS>,
        params: FETCH_PARAMS?
    ) = state.asFullscreenSpinner().copy(
        isStarted = true,
        isPageLoading = true,
        fetchParams = params ?: state.fetchParams
    ) to Batch(
        PagingRefreshItemsCmd(params ?: state.fetchParams, namespace)
    )

    /**
     * The isPageLoading guard keeps repeated scroll events from asking twice. The command takes
     * the current nextPage and the state moves one ahead: nextPage 2 asks for page 2 and leaves 3,
     * which is why isAwaited compares with nextPage - 1.
     */
    private fun loadNextPage(
        state: PagingState<T, FETCH_PARAMS>
    ) = if (state.isPageLoading) state to NoCommand
    else state.withPageLoadingRetry().copy(
        nextPage = state.nextPage + 1,
        isPageLoading = true
    ) to PagingLoadItemsCmd(state.nextPage, state.fetchParams, namespace)

    /**
     * A page error counts only for the awaited page, and a stale one is dropped without logging.
     * For example, if page 3 fails with nextPage 4, the counter returns to 3 and the next load
     * asks for page 3 again. With no items yet the whole screen shows the error, and refresh
     * errors always do.
     */
    private fun handleError(
        msg: PagingErrorMsg,
        state: PagingState<T, FETCH_PARAMS>
    ) = when (msg.cmd) {
        is PagingLoadItemsCmd<*> -> if (!isAwaited(msg.cmd.page, state)) state to NoCommand else {
            // roll the page counter back so the failed page is requested again
            (if (state.items.isEmpty()) state.asErrorState() else state.withListVisible()).copy(
                nextPage = state.nextPage - 1
            ) to LogThrowableCommand(msg.err)
        }
        is PagingRefreshItemsCmd<*> -> state.asErrorState() to LogThrowableCommand(msg.err)
        else -> throw IllegalArgumentException("Can't handle msg $msg")
    }


    /** The page that the last load asked for, while it is still awaited. */
    private fun isAwaited(page: Int, state: PagingState<T, FETCH_PARAMS>) = state.isPageLoading && page == state.nextPage - 1

    /**
     * Callers pass the full list to keep: the old items plus the page for a page answer, or the
     * new page alone for a refresh.
     */
    fun applyLoadedItems(
        state: PagingState<T, FETCH_PARAMS>,
        items: List<T>,
        totalPages: Int,
        totalCount: Int? = null
    ): Pair<PagingState<T, FETCH_PARAMS>, NoCommand> {
        // A null totalCount keeps the last known one, as page answers never carry it.
        val newState = state.copy(
            isPageLoading = false,
            items = items,
            totalPages = totalPages,
            totalCount = totalCount ?: state.totalCount
        )

        // withPageLoading is used once hasLoadedAllPages holds for the new totalPages, and
        // withPageLoadingRetry before that.
        return (if (newState.hasLoadedAllPages()) newState.withPageLoading() else newState.withPageLoadingRetry()) to NoCommand
    }


    /**
     * Fetch failures become a PagingErrorMsg carrying the command instead of a Single error, so
     * handleError knows what failed. loadedPage comes from the command, since isAwaited matches on
     * the page that was asked for.
     */
    override fun call(cmd: Command): Single<Message> = when (cmd) {
        is PagingLoadItemsCmd<*> -> cmdHandlerPaging.fetchPage(
            cmd.page,
            cmd.params as FETCH_PARAMS
        ).map<Message> { result ->
            PagingOnLoadedItemsMsg(
                items = result.items,
                totalPages = result.totalPages,
                loadedPage = cmd.page,
                ns = namespace
            )
        }
            .onErrorResumeNext { err -> Single.just(PagingErrorMsg(err, cmd, namespace)) }

        is PagingRefreshItemsCmd<*> -> cmdHandlerPaging.fetchPage(1, cmd.params as FETCH_PARAMS)
            .map<Message> { result ->
                PagingOnRefreshedItemsMsg(
                    items = result.items,
                    totalPages = result.totalPages,
                    totalCount = result.totalCount,
                    ns = namespace
                )
            }
            .onErrorResumeNext { err -> Single.just(PagingErrorMsg(err, cmd, namespace)) }
        is LogThrowableCommand -> Single.fromCallable(
            Callable {
                // Runs on Schedulers.io(), and the callable's result is replaced by Idle.
                Timber.e(cmd.error)
                cmd.error.logNetworkError()
            }
        ).subscribeOn(
            Schedulers.io()
        ).map { Idle }
        else -> throw IllegalArgumentException("Unsupported message $cmd")
    }
}
