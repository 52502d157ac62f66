/*
 * Drives a paged review list for one entity through a message-driven program. refresh and loadMore
 * dispatch paging messages, update hands them to a PagingReducer, and the reducer's commands come
 * back through call, which loads pages from ReviewListSource via fetchPage. render maps each new
 * paging state onto the view: the list, spinners, retry, the error state and a title with the
 * total count. onInit starts the program with the initial paging message, and onDestroy disposes
 * it.
 */
package com.zalvovik.screen.reviews.list.presenter

import com.zalvovik.R
import com.zalvovik.domain.model.Paginator
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingStartMsg as PagingInitMsg
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.reviews.ReviewListSource
import com.zalvovik.screen.reviews.list.view.ReviewsView
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

class ReviewsPresenter(private val entityId: String,
                       private val getCommentUseCase: ReviewListSource,
                       private val resourceManager: ResourceManager,
                       view: ReviewsView,
                       programBuilder: ProgramBuilder
) : BasePresenter<ReviewsView>(view), MviPresenter<ReviewsState>,
        PageLoader<Review, ReviewsPageParams> {

    /**
     * The program is built around this presenter, whose update, call and render overrides it uses.
     */
    private val program: Program<ReviewsState> = programBuilder.build(this)

    /**
     * The pager gets this presenter as its page loader and a fixed params object built from
     * entityId, so every fetch asks for the same product.
     */
    private val pager = PagingReducer<Review, ReviewsPageParams>(
            cmdHandlerPaging = this,
            fetchParams = ReviewsPageParams(entityId)
    )

    override fun onInit() {
        super.onInit()
        program.start(
                initialState = buildState(pager.initialState),
                effects = EffectQueue(),
                msg = PagingInitMsg()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        program.dispose()
    }

    private fun buildState(pagingState: PagingState<Review, ReviewsPageParams>)
            = ReviewsState(entityId, pagingState)

    fun refresh() {
        program.dispatch(PagingOnRetryFullscreenMsg())
    }

    fun loadMore() {
        Timber.d("load more")
        program.dispatch(PagingOnScrolledToEndMsg())
    }

    fun isLoading(): Boolean {
        Timber.d("is loading - ${program.getState()?.pagingState?.isPageLoading}")
        // When the program has no state yet, this reports true and hasLoadedAll reports false.
        return program.getState()?.pagingState?.isPageLoading ?: true
    }

    fun hasLoadedAll(): Boolean {
        Timber.d("has loaded all items - ${program.getState()?.pagingState?.hasLoadedAllPages()}")
        return program.getState()?.pagingState?.hasLoadedAllPages() ?: false
    }

    override fun fetchPage(page: Int, params: ReviewsPageParams): Single<PagingResult<Review>> {
        return getCommentUseCase.loadReviews(params.productId, page)
                .map(ToPageFunction)
    }

    /**
     * Turns the source's Paginator into the PagingResult the reducer uses, copying the items, page
     * count and total count unchanged.
     */
    private object ToPageFunction : Function<Paginator<Review>, PagingResult<Review>> {
        override fun apply(it: Paginator<Review>): PagingResult<Review> {
            return PagingResult(
                    items = it.items,
                    totalPages = it.totalPages,
                    totalCount = it.totalCount
            )
        }
    }

    /**
     * Only paging commands are handled here. Any other command throws IllegalArgumentException.
     */
    override fun call(cmd: Command): Single<out Message> {
        return when {
            pager.handleCommand(cmd) -> pager.call(cmd)
            else -> throw IllegalArgumentException("Can't handle $cmd")
        }
    }

    override fun update(msg: Message, state: ReviewsState): Pair<ReviewsState, Command> {
        // A message the pager does not claim leaves the paging state unchanged and yields
        // NoCommand.
        val (newPagingState, command) = if (pager.handleEffect(msg))
            pager.update(msg, state.pagingState)
        else
            state.pagingState to NoCommand

        return state.copy(pagingState = newPagingState) to command
    }

    override fun render(state: ReviewsState) {
        view()?.apply {
            showReviews(
                    items = state.pagingState.items,
                    isSpinner = state.pagingState.hasSpinner,
                    needRetry = state.pagingState.hasRetryButton
            )

            // A null total count appears as 0 in the title.
            showTitle(resourceManager.getFormattedString(R.string.reviews_with_count,
                    state.pagingState.totalCount ?: 0))

            showNetworkError(state.pagingState.isErrorStateVisible)
            showLoading(state.pagingState.isFullscreenSpinnerVisible)
            showContent(state.pagingState.isListVisible)
        }
    }
}
