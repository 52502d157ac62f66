/*
 * Runs the top merchants screen as an Elm-style loop. Messages dispatched to the program go
 * through update, which returns a new state and a command, and call runs that command as a Single
 * that yields the next message. render copies the state's paging flags to the view. Paging
 * messages and commands go to a PagingReducer, which loads pages through fetchPage, the use case
 * and the mapper. onInit must run first to start the program and the first load, and onDestroy
 * disposes of the program.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.domain.factory.cloud.MerchantPageUseCase
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.utils.ErrorUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class TopMerchantsPresenter(
    view: TopMerchantsView,
    private val merchantMapper: TopMerchantMapper,
    private val navigator: Navigator,
    private val getTopMerchantsUseCase: MerchantPageUseCase,
    private val analytics: AnalyticsTracker,
    programBuilder: ProgramBuilder
) : BasePresenter<TopMerchantsView>(view),
    MviPresenter<TopMerchantsState>,
    PageLoader<TopMerchantViewData, Unit> {

    private val program: Program<TopMerchantsState> = programBuilder.build(this)
    /**
     * Reduces only the pagingState part of the screen state; it gets this presenter as its
     * PageLoader, and Unit because a fetch needs no parameters.
     */
    private val pagingHandler = PagingReducer<TopMerchantViewData, Unit>(this, Unit)

    override fun onInit() {
        super.onInit()
        // The impression is tracked on every onInit, before the first page load starts.
        analytics.trackMerchantListImpression()
        // Starts from the default empty state and sends a page-start message at once, so the first
        // page loads without any user action.
        program.start(TopMerchantsState(), msg = LoadPageMessage())
    }

    override fun onDestroy() {
        super.onDestroy()
        program.dispose()
    }

    /**
     * Each view call is null-safe, so a render with no attached view does nothing; every pass sets
     * all seven view properties from pagingState.
     */
    override fun render(state: TopMerchantsState) {
        view()?.showMerchants(state.pagingState.items)
        view()?.showRefreshing(state.pagingState.isRefreshingVisible)
        view()?.setRefreshingEnabled(state.pagingState.isRefreshingEnabled)
        view()?.showLoading(state.pagingState.isFullscreenSpinnerVisible)
        view()?.showRetryButton(state.pagingState.hasRetryButton)
        view()?.showErrorState(state.pagingState.isErrorStateVisible)
        view()?.showLoadingMore(state.pagingState.hasSpinner)
    }

    override fun call(cmd: Command): Single<Message> {
        return when {
            // Paging commands are checked first, so the reducer takes any command it claims before
            // the GoToMerchantCmd branch is tried.
            pagingHandler.handleCommand(cmd) -> pagingHandler.call(cmd)
            cmd is GoToMerchantCmd ->
                Single.fromCallable {
                    navigator.goToMerchant(cmd.merchantId)
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map { Idle }
            else -> {
                // An unknown command is logged rather than thrown and answered with Idle, so the
                // program keeps running.
                ErrorUtils.logException(IllegalArgumentException("Can't handle cmd $cmd"))
                Single.just(Idle)
            }
        }
    }

    override fun update(msg: Message, state: TopMerchantsState): Pair<TopMerchantsState, Command> {
        return when {
            pagingHandler.handleEffect(msg) -> {
                // Only the paging part is reduced; its new value is copied back into the full
                // state, and the reducer's command is passed on unchanged.
                val reduced = pagingHandler.update(msg, state.pagingState)
                state.copy(pagingState = reduced.first) to reduced.second
            }
            // A click leaves the state as it is and only asks for navigation.
            msg is MerchantClickMsg -> state to GoToMerchantCmd(msg.merchantId)
            else -> {
                ErrorUtils.logException(IllegalArgumentException("Can't handle msg $msg"))
                state to NoCommand
            }
        }
    }

    /**
     * The params are ignored. A page with 20 items and totalPages 5 becomes a PagingResult with 20
     * mapped rows and 5.
     */
    override fun fetchPage(page: Int, params: Unit): Single<PagingResult<TopMerchantViewData>> {
        return getTopMerchantsUseCase.getMerchantPage(page)
            .map { it.items to it.totalPages }
            .map {
                PagingResult(
                    merchantMapper.toViewDataList(it.first),
                    it.second
                )
            }
    }

    /**
     * These methods only turn view events into messages; every state change happens in update.
     */
    fun refresh() {
        program.dispatch(PagingOnSwipeMsg())
    }

    fun retryFullscreen() {
        program.dispatch(PagingOnRetryFullscreenMsg())
    }

    fun retry() {
        program.dispatch(PagingOnRetryListButtonClickMsg())
    }

    fun loadNextPage() {
        program.dispatch(PagingOnScrolledToEndMsg())
    }

    fun onMerchantClicked(merchantId: String) {
        program.dispatch(MerchantClickMsg(merchantId))
    }

    /**
     * Until the program has a state, load-more counts as blocked, so scrolling cannot ask for a
     * page early.
     */
    fun isLoadMoreBlocked(): Boolean = program.getState()?.pagingState?.isLoadMoreBlocked() ?: true

    /**
     * With no state yet this reports all pages loaded, and isRefreshing reports false.
     */
    fun hasLoadedAllPages(): Boolean = program.getState()?.pagingState?.hasLoadedAllPages() ?: true

    fun isRefreshing(): Boolean = program.getState()?.pagingState?.isRefreshingVisible ?: false
}
