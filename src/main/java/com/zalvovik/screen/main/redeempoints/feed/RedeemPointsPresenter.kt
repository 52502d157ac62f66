/*
 * Drives the redeem-points product feed with an Elm-style loop hosted by ProgramHost. The screen
 * state combines paging and paging-analytics substates, each bound through a selector and reducer
 * pair, with balance, login and registration-points fields fed by the long-lived streams from
 * buildProgram. Messages go through RedeemPointsReducer, and the commands it returns come back to
 * call, which turns each one into a single message. render copies the state onto the view, and the
 * public methods forward user actions as paging messages or navigation calls. Until onInit starts
 * the host, the state queries fall back to defaults, and onDestroy releases the host.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.main.main.presenter.CategorySelector
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.main.paging.PagingFeature
import com.zalvovik.screen.product.model.ProductSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RedeemPointsPresenter(
    view: RedeemPointsView,
    private val categoryId: String,
    private val userRepository: AuthRepository,
    private val navigator: Navigator,
    private val loyaltyRepository: CatalogRepository,
    private val balanceMapper: LoyaltyBalanceMapper,
    private val analytics: AnalyticsTracker,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val categoriesObservable: CategorySelector,
    programBuilder: ProgramBuilder,
    redeemPointsPagingHandler: FeedPagingSource
) : BasePresenter<RedeemPointsView>(view),
    FilterContract<RedeemPointsState>,
    Handler2<RedeemPointsState> {

    /**
     * Holds the running program; it receives this presenter both at construction and through
     * addHandler in onInit.
     */
    private val stateHolder = ProgramHost<RedeemPointsState>(programBuilder, this)

    /**
     * Paging for the loyalty feed of this category; the fetch params fix the feed mode to Loyalty
     * and isShazamActive to false.
     */
    private val pagingManager = PagingReducer(
        cmdHandlerPaging = redeemPointsPagingHandler,
        fetchParams = RedeemPagingParams(
            categoryId = categoryId,
            feedMode = FeedSection.Loyalty,
            isShazamActive = false,
        ),
    )

    /**
     * Paging analytics for the same category and feed mode, reporting through the shared tracker.
     */
    private val pagingAnalytics = PagingFeature(
        openFeedPageParameters = OpenFeedPageParameters(
            categoryId = categoryId,
            feedMode = FeedSection.Loyalty,
            categoryTitle = "Redeem Products",
        ),
        analytics = analytics
    )

    override fun onInit() {
        super.onInit()
        // Both sub-features are bound before start, so they are registered when the initial
        // LoadPageMessage is processed.
        stateHolder.bind(
            substateReducer = pagingManager,
            selector = PagingStateSelector,
            reducer = PagingStateReducer,
        )
        stateHolder.bind(
            substateReducer = pagingAnalytics,
            selector = PagingAnalyticsSelector,
            reducer = PagingAnalyticsReducer,
        )
        stateHolder.addHandler(this)
        // Starts with the initial state, the three streams of buildProgram and a first page-load
        // message.
        stateHolder.start(buildState(), buildProgram(), LoadPageMessage())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the host when the screen is destroyed; nothing here starts it again.
        stateHolder.release()
    }

    override fun handleEffect(msg: Message): Boolean {
        // Returns true for every message, with no filtering.
        return true
    }

    override fun update(msg: Message, state: RedeemPointsState): Pair<RedeemPointsState, Command> {
        // All screen-level transitions are delegated to RedeemPointsReducer, which returns the new
        // state and the next command.
        return RedeemPointsReducer.reduce(msg, state)
    }

    override fun handleCommand(cmd: Command): Boolean {
        // We accept all commands
        return true
    }

    override fun call(cmd: Command): Single<Message> {
        // Each command becomes one message: viewed products are saved on the io scheduler and
        // yield Idle, throwables are logged on io and yield Idle, Spinner2 takes one value from
        // observeProducts and turns it into RegisterPointsMsg, and any other command yields Idle
        // right away.
        return when (cmd) {
            is SendViewedProductsCmd -> Single.fromCallable {
                viewedFeedProductsRepository.setItems(cmd.items)
            }.subscribeOn(Schedulers.io())
                .map(IdleAfterCommand)

            is LogThrowableCommand -> Single.fromCallable(
                SideEffectCallable(cmd)
            ).subscribeOn(Schedulers.io())
                .map(IdleAfterAction)

            is Spinner2 -> {
                // For example, if the list holds no REGISTRATION item, RegistrationPointsMapper
                // gives RegisterPointsMsg(150).
                loyaltyRepository.observeProducts()
                    .toSingle()
                    .map(RegistrationPointsMapper)
            }

            else -> Single.just(Idle)
        }
    }

    fun buildState(): RedeemPointsState {
        // Seeds the state from each feature's own initial substate; balance, login and
        // registration points keep their defaults of null, false and 150.
        val initialPagingState = pagingManager.initialState
        val initialPagingAnalyticsState = pagingAnalytics.initialState()

        return RedeemPointsState(
            categoryId = categoryId,
            pagingAnalyticsState = initialPagingAnalyticsState,
            pagingState = initialPagingState
        )
    }

    /**
     * Three streams feed messages for the screen's lifetime: balance updates, login changes and
     * category tab updates.
     */
    private fun buildProgram(): EffectQueue<RedeemPointsState> {
        return EffectQueue<RedeemPointsState>()
            .enqueue(observeBalance())
            .enqueue(observeLoginStatus())
            .enqueue(
                categoriesObservable.observeButtonState().map(CategoryToPageMapper)
            )
    }

    override fun render(state: RedeemPointsState) {
        // When view() returns null, the state is not drawn.
        view()?.apply {
            setRefreshing(state.pagingState.isRefreshing)
            setSwipeEnabled(state.pagingState.isSwipeEnabled)
            setErrorVisible(state.pagingState.isErrorVisible)
            setProgressVisible(state.pagingState.isProgressVisible)
            setListVisible(state.pagingState.isListVisible)
            // Balance, login status and registration points are passed together with the items, so
            // the list draws them in the same pass.
            renderItems(
                items = state.pagingState.items,
                hasSpinner = state.pagingState.hasSpinner,
                hasRetryButton = state.pagingState.hasRetryButton,
                balance = state.balance,
                isAuthorized = state.isLoggedIn,
                registerPoints = state.registerPoint
            )
        }
    }

    fun openProduct(item: FeedItem, position: Int) {
        // meta may be null; then bucketId is passed as null.
        val feedMetaDto = item.meta
        // categoryId is passed as both the category and the listing id, and isForPoints is set to
        // true for this screen.
        navigator.goToProduct(
            item = item,
            impressionSource = ProductSource.RedeemPoints,
            categoryId = categoryId,
            sourceCategoryTitle = null,
            position = position,
            isTemplate = false,
            listingId = categoryId,
            bucketId = feedMetaDto?.bucketId,
            isForPoints = true
        )
    }

    fun openRedeemHistory() {
        navigator.goToSignUpForLoyalty(ScreenRoutes.loyaltyFeed)
    }

    fun goBack() {
        navigator.openPointsInfo()
    }

    fun startFlow() {
        navigator.startLoginFlow(null, ScreenRoutes.loyaltyFeed)
    }

    /**
     * These four methods only translate view events into paging messages; the paging reducer
     * decides what loads.
     */
    fun retryLoad() {
        stateHolder.send(PagingOnRetryListButtonClickMsg())
    }

    fun retryFullscreen() {
        stateHolder.send(PagingOnRetryFullscreenMsg())
    }

    fun refreshPage() {
        stateHolder.send(PagingOnSwipeMsg())
    }

    fun loadNextPage() {
        stateHolder.send(PagingOnScrolledToEndMsg())
    }

    fun isListEmpty(): Boolean {
        // Before the host has a state, the list counts as empty.
        return stateHolder.getState()?.pagingState?.isEmpty ?: true
    }

    /**
     * Without a state, load-more counts as blocked.
     */
    fun isLoadMoreBlocked(): Boolean = stateHolder.getState()?.pagingState?.isLoadMoreBlocked() ?: true

    fun hasLoadedAllPages(): Boolean {
        // Before any state exists, not all pages count as loaded.
        return stateHolder.getState()
            ?.pagingState
            ?.let(PagingState<*, *>::hasLoadedAllPages)
            ?: false
    }

    private fun observeLoginStatus(): Observable<Message> {
        // Login is observed on the io scheduler; true becomes RetryClick and false becomes
        // Refresh.
        return userRepository.observeLoggedIn()
            .subscribeOn(Schedulers.io())
            .map(LoginStatusMapper)
    }

    private fun observeBalance(): Observable<Message> {
        // Each catalog state becomes a balance UI model and then an OnBalanceUpdated message.
        return loyaltyRepository.observeCatalogState()
            .map(balanceMapper::toUiModel)
            .map(BalanceUpdateMapper)
    }

    fun onProductsScrollStopped(
        firstVisibleIndex: Int,
        lastVisibleIndex: Int
    ) {
        // The visible range, for example indexes 3 to 8, is sent as a message for
        // RedeemPointsReducer to handle.
        stateHolder.send(
            OnProductsScrollStopped(
                firstVisibleIndex = firstVisibleIndex,
                lastVisibleIndex = lastVisibleIndex
            )
        )
    }

}
