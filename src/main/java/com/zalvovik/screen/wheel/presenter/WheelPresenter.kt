/*
 * Runs the wheel-of-fortune screen as a message loop: view callbacks hand messages to `program`,
 * `update` turns each message and the current `WheelState` into a new state plus a `Command`, and
 * `call` runs that command as a `Single<Message>` whose result goes back into `update`. `render`
 * draws whatever state the loop produces. Two child reducers each own one slice of `WheelState`:
 * the paging child owns `pagingState` and the analytics child owns `pagingAnalyticsState`. The
 * paging child pulls product pages through `fetchPage`. `onInit` must register the children and
 * the handler before calling `program.start`, and `onDestroy` disposes the program.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.model.wheel.WheelStatus
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.OrderRepository
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.domain.factories.scheduling.WheelGameProvider
import com.zalvovik.domain.factories.scheduling.WheelTimer
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PagingResult
import com.zalvovik.screen.core.data.PagingStartMsg
import com.zalvovik.screen.core.data.PagingStartWithParamsMsg as PagingStartWithParams
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.main.page.feed.OnCategoryFeedTabUpdated
import com.zalvovik.screen.main.main.presenter.CategorySelector
import com.zalvovik.screen.main.paging.PagingFeature
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.wheel.view.controller.WheelController
import com.zalvovik.screen.wheel.view.controller.WheelView
import com.zalvovik.utils.ErrorUtils
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The presenter plays several roles at once: it is the reducer and renderer for the program, the
 * command handler, and the page loader for the paging child, so all of those paths meet in this
 * one object.
 */
class WheelPresenter(
    view: WheelView,
    programBuilder: ProgramBuilder,
    private val getGameUseCase: WheelGameProvider,
    private val wheelGameRepository: OrderRepository,
    private val feedProductUiModelMapper: ProductItemMapper,
    private val navigator: Navigator,
    private val wheelTimerUseCase: WheelTimer,
    private val analytics: AnalyticsTracker,
    private val userRepository: AuthRepository,
    private val userPreferences: SessionStore,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val categoriesObservable: CategorySelector,
) : BasePresenter<WheelView>(view),
    FilterContract<WheelState>,
    PageLoader<ProductItem, Int>,
    Handler2<WheelState> {

    /**
     * The host receives this presenter, which is how `update`, `render` and `call` below get wired
     * into the program.
     */
    private val program: ProgramHost<WheelState> = ProgramHost(programBuilder, this)
    /**
     * Passing `this` makes `fetchPage` the page source for this reducer.
     */
    private val pagingController: PagingReducer<ProductItem, Int> = PagingReducer(this, 0)
    /**
     * Holds the feed parameters for the wheel section; its state lives in `pagingAnalyticsState`
     * and starts from its own `initialState`.
     */
    private val mainSubController: PagingFeature =
        PagingFeature(
            OpenFeedPageParameters("00000000-0000-0000-0000-000000000004", FeedSection.Wheel, categoryTitle = "wheelOfFortune"),
            analytics
        )
    /**
     * Read once, at construction time; `initialState` treats -1 as having no timer value.
     */
    private val initialTimer = wheelTimerUseCase.lastSecondsLeft.get()

    override fun onInit() {
        super.onInit()
        // Each child gets a getter and a setter for its own field of `WheelState`, so paging
        // messages only ever replace `pagingState` and leave the rest of the screen state
        // untouched.
        program.addChild(
            pagingController,
            { feedPageState -> feedPageState.pagingState },
            { pagingState, feedPageState -> feedPageState.copy(pagingState = pagingState) }
        )
        program.addChild(
            mainSubController,
            { mainState -> mainState.pagingAnalyticsState },
            { subState, mainState -> mainState.copy(pagingAnalyticsState = subState) }
        )
        program.addHandler(this)
        // Starts the loop from `initialState` with the external streams built by
        // `createMessageStream`.
        program.start(initialState(), createMessageStream())
    }

    override fun onDestroy() {
        super.onDestroy()
        program.dispose()
    }

    fun initialState(): WheelState {
        // A stored value of -1 becomes null, so `render` skips `showFeedTimer`; any other value,
        // such as 120, is shown as it is until the first countdown tick arrives.
        val timer = if (initialTimer == -1L) {
            null
        } else {
            initialTimer
        }
        return WheelState(
            loading = true,
            game = null,
            screen = null,
            timerInSeconds = timer,
            pagingAnalyticsState = mainSubController.initialState()
        )
    }

    /**
     * The countdown and the currency streams only feed messages while the game status is
     * `Listing`. For the currency stream, `distinctUntilChanged` followed by `skip(1)` means that
     * a sequence such as USD, USD, EUR yields a single `PagingStartMsg`, for EUR.
     */
    private fun createMessageStream(): EffectQueue<WheelState> {
        val queue: EffectQueue<WheelState> = EffectQueue()
        return queue
            .enqueueWhen(
                { state -> state.game?.status == WheelStatus.Listing },
                wheelTimerUseCase
                    .getCountdown()
                    .map { WheelTimerMsg(it) }
            )
            .enqueue(
                userRepository.observeLoggedIn().distinctUntilChanged().map { UserIsChanged }
            )
            .enqueue(
                categoriesObservable.observeButtonState().map { OnCategoryFeedTabUpdated(it) }
            )
            // Restarts paging whenever the currency changes after the first value.
            .enqueueWhen(
                { state -> state.game?.status == WheelStatus.Listing },
                userPreferences
                    .observeCurrency()
                    .distinctUntilChanged()
                    .skip(1)
                    .map { PagingStartMsg() }
            )
    }

    /**
     * `Init` loads the game without forcing, while a login change reloads it with force set.
     * `SpinFinishedMsg` clears `isAfterError` before `RefreshCmd` runs, so only a new failure of
     * that command can set the flag again. `ClosedMsg` recomputes the screen with `isSpinning`
     * false, so a `Rolling` game moves from `Wheel` to `Congrats`.
     */
    override fun update(msg: Message, state: WheelState): Pair<WheelState, Command> {
        return when (msg) {
            is Init -> state.copy(loading = true) to LoadGameCmd()

            is UserIsChanged -> state.copy(loading = true) to LoadGameCmd(true)

            is GameReceivedMsg -> reduceGameMsg(msg, state)

            is SpinFinishedMsg -> state.copy(isSpinning = true, isAfterError = false) to RefreshCmd

            is SpinStartedMsg -> state.copy(playNowLoading = true) to ResetPagingCmd

            is WheelTimerMsg -> reduceTimerMsg(msg, state)

            is ClosedMsg -> state.copy(
                screen = state.game?.status.stateFromGameStatus(isSpinning = false),
                isSpinning = false
            ) to NoCommand

            is CommandResult -> reduceAnalyticsMsg(msg, state)

            is OnProductsScrollStoppedMsg -> reduceVisibleRange(msg, state)
            else -> state to NoCommand
        }
    }

    /**
     * Example with a threshold of 10: 0 seconds left sends `CloseWheelCmd` and a false flag, 5
     * seconds gives a false flag and no command, and 30 seconds gives a true flag.
     * `timerInSeconds` is updated in every one of these cases.
     */
    private fun reduceTimerMsg(msg: WheelTimerMsg, state: WheelState): Pair<WheelState, Command> {
        val cmd = when {
            msg.countDown.secondsLeft == 0L -> CloseWheelCmd to false
            msg.countDown.secondsLeft < msg.countDown.warnSecondsThreshold -> NoCommand to false
            else -> NoCommand to true
        }
        return state.copy(timerInSeconds = msg.countDown.secondsLeft, disclaimerIsNormal = cmd.second) to cmd.first
    }

    private fun reduceGameMsg(msg: GameReceivedMsg, state: WheelState): Pair<WheelState, Command> {
        // The screen depends on the current `isSpinning` value, so a `Rolling` game stays on the
        // wheel while the spin animation is still running.
        val nextScreen = msg.gameItem.status.stateFromGameStatus(state.isSpinning)
        val isWheelFeed = nextScreen == WheelScreen.WheelFeed
        // Paging starts only once: on the first game that lands on the feed while paging has not
        // started, the page spinner is turned on and `StartPagingCmd` carries the game's discount.
        // Later games keep `pagingState` as it is and send no command.
        return state.copy(
            loading = false,
            game = msg.gameItem,
            screen = nextScreen,
            playNowLoading = false,
            pagingState = if (isWheelFeed && state.pagingState.isStarted.not()) state.pagingState.copy(isPageLoading = true) else state.pagingState,
            stopPosition = msg
                .gameItem
                .winItem
                ?.let { winItem ->
                    msg.gameItem.items.indexOf(winItem)
                }
        ) to if (isWheelFeed && state.pagingState.isStarted.not()) {
            StartPagingCmd(msg.gameItem.discount)
        } else
            NoCommand
    }

    /**
     * Every failed command is logged here. A failed `RefreshCmd` additionally sets `isAfterError`,
     * and `render` reacts to that flag by making the spin button clickable again.
     */
    private fun reduceAnalyticsMsg(msg: CommandResult, state: WheelState): Pair<WheelState, Command> {
        return when (msg.command) {
            is RefreshCmd -> {
                Timber.e(msg.error)
                state.copy(isAfterError = true) to NoCommand
            }
            else -> {
                Timber.e(msg.error)
                state to NoCommand
            }
        }
    }

    /**
     * A null status, or any status without its own branch, falls back to the plain wheel screen.
     */
    private fun WheelStatus?.stateFromGameStatus(isSpinning: Boolean) = when (this) {
        WheelStatus.Listing -> WheelScreen.WheelFeed
        WheelStatus.Rolling -> {
            if (isSpinning) WheelScreen.Wheel else WheelScreen.Congrats
        }
        WheelStatus.Ended -> WheelScreen.DisabledWheel
        else -> WheelScreen.Wheel
    }

    /**
     * While the screen is loading or no game is known yet, only the loader shows and every other
     * layout is hidden. Once a game is known, the per-screen branch decides which layouts are
     * visible.
     */
    override fun render(state: WheelState) {
        view()?.let { view ->
            if (state.loading || state.game == null) {
                view.setLoaderVisible(true)
                view.setWheelLayoutState(enabled = false, slidingTooltipEnabled = false)
                view.setCongratsVisible(isVisible = false)
                view.setFeedLayoutVisible(isVisible = false)
                view.setNetworkErrorVisible(isVisible = false)
            } else {
                view.showGame(state.game)
                // The stop position is passed on every render as long as it is set, not just once.
                state.stopPosition?.let { view.stopAtPosition(it) }
                view.setPlayNowLoading(state.playNowLoading)
                if (state.isAfterError) {
                    view.setSpinButtonClickable(true)
                }
                state.game.winItem?.let {
                    view.showProductsNumber(it.productsNumber)
                }
                view.startSpinAnimation(state.isSpinning)
                when (state.screen) {
                    WheelScreen.Wheel -> {
                        view.setWheelLayoutState(enabled = true, slidingTooltipEnabled = true)
                        view.setCongratsVisible(isVisible = false)
                        view.setFeedLayoutVisible(isVisible = false)
                        view.setLoaderVisible(isVisible = false)
                    }
                    WheelScreen.Congrats -> {
                        view.setFeedLayoutVisible(isVisible = false)
                        view.setWheelLayoutState(enabled = false, slidingTooltipEnabled = false)
                        view.setCongratsVisible(isVisible = true)
                        view.setLoaderVisible(isVisible = false)
                    }
                    WheelScreen.WheelFeed -> {
                        view.setWheelLayoutState(enabled = false, slidingTooltipEnabled = false)
                        view.setCongratsVisible(isVisible = false)
                        view.setFeedLayoutVisible(isVisible = true)
                        view.setDisclaimerUrgent(timerUrgent = state.disclaimerIsNormal)
                        state.timerInSeconds?.let { view.showFeedTimer(it) }
                        // The feed list, its bottom spinner and its retry button all come straight
                        // from the paging child's state.
                        view.showFeeds(
                            feeds = state.pagingState.items,
                            showSpinner = state.pagingState.hasSpinner,
                            showRetry = state.pagingState.hasRetryButton
                        )
                        view.setLoaderVisible(isVisible = state.pagingState.isFullscreenSpinnerVisible)
                        view.setNetworkErrorVisible(isVisible = state.pagingState.isErrorStateVisible)
                        view.setPlayNowBlocked(!state.pagingState.isErrorStateVisible)
                    }
                    WheelScreen.DisabledWheel -> {
                        view.setWheelLayoutState(enabled = true, slidingTooltipEnabled = false)
                        view.setCongratsVisible(isVisible = false)
                        view.setFeedLayoutVisible(isVisible = false)
                        view.setLoaderVisible(isVisible = false)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Turns each command into a single message for the loop; any command without a branch here
     * completes at once with `Idle`.
     */
    override fun call(cmd: Command): Single<Message> {
        return when (cmd) {
            is LoadGameCmd -> {
                getGameUseCase
                    .getWheelGame(cmd.force)
                    .map { GameReceivedMsg(it) }
            }
            // Polls the game every second until it has ended.
            is CloseWheelCmd -> {
                // Each round waits one second and then forces a fresh fetch. A game that has not
                // ended starts another round through `call`, so the chain keeps growing until the
                // status is `Ended`. The final `GameReceivedMsg` then moves the screen to
                // `DisabledWheel`.
                Single
                    .just(Unit)
                    .delay(1, TimeUnit.SECONDS)
                    .flatMap {
                        getGameUseCase.getWheelGame(true)
                    }
                    .flatMap { game ->
                        if (game.status != WheelStatus.Ended) {
                            call(CloseWheelCmd)
                        } else {
                            Single.just(GameReceivedMsg(game))
                        }
                    }
            }
            is RefreshCmd -> {
                // The summary is only fetched after `clearHistory` completes; an error in either
                // step reaches `reduceAnalyticsMsg` as a failed `RefreshCmd`.
                wheelGameRepository
                    .clearHistory()
                    .andThen(wheelGameRepository.getSummary())
                    .map { GameReceivedMsg(it) }
            }

            is ResetPagingCmd -> {
                // Same pattern as `RefreshCmd`, except that `refresh` runs before the summary is
                // fetched.
                wheelGameRepository
                    .refresh()
                    .andThen(wheelGameRepository.getSummary())
                    .map { GameReceivedMsg(it) }
            }
            is ShowWheelCmd -> {
                // Navigation is subscribed on the main thread, and the result is reported as
                // `Idle`.
                Single
                    .fromCallable {
                        navigator.showWheel()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map { Idle }
            }

            is StartPagingCmd -> {
                // Emits the paging start message right away and hands the game's discount to the
                // paging child as a parameter.
                Single.just(PagingStartWithParams(null, cmd.discount))
            }

            is SendViewedProductsCmd -> {
                // The repository write runs on the io scheduler, so scroll tracking does not block
                // the main thread.
                Single
                    .fromCallable {
                        viewedFeedProductsRepository.setItems(
                            cmd.items
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .map { Idle }
            }

            is LogThrowableCommand -> {
                // Network error logging also runs on the io scheduler.
                Single
                    .fromCallable(ShowErrorCallable(cmd))
                    .subscribeOn(Schedulers.io())
                    .map { Idle }
            }
            else -> Single.just(Idle)
        }
    }

    /**
     * Returns true for every command, whatever its type.
     */
    override fun handleCommand(cmd: Command): Boolean = true

    /**
     * Returns true for every message, whatever its type.
     */
    override fun handleEffect(msg: Message): Boolean = true

    /**
     * Reads the country language once for each item while mapping the page; `totalPages` is passed
     * through unchanged so the paging child can tell when the last page has been loaded.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<PagingResult<ProductItem>> {
        return wheelGameRepository
            .getOrders(page).map { paginator: Paginator<FeedItem> ->
                val productItems: List<ProductItem> = paginator
                    .items
                    .asSequence()
                    .map { item ->
                        if (item.discount == 0) item.withDiscount(pageSize) else item
                    }
                    .map { item ->
                        feedProductUiModelMapper.toItem(
                            item,
                            userPreferences.getCountry().language
                        )
                    }
                    .toList()
                PagingResult(items = productItems, totalPages = paginator.totalPages)
            }
    }

    /**
     * Every product opened from here is tagged with the wheel source, and "wheel" is used as both
     * the listing id and the bucket id.
     */
    fun openProduct(item: FeedItem, position: Int) {
        navigator.goToProduct(
            item,
            ProductSource.WheelOfFortune,
            null,
            "",
            position,
            listingId = "wheel",
            bucketId = "wheel"
        )
    }

    fun openHowItWorks(controller: WheelController, canSpin: Boolean) {
        // The analytics event is sent before navigation, whatever the navigator does next.
        analytics.trackWheelMoreInfo()
        navigator.goToWheelFaq(controller, canSpin)
    }

    /**
     * Sends `ClosedMsg`, which clears `isSpinning` and picks the next screen from the current game
     * status.
     */
    fun onSpinAnimationEnd() {
        analytics.trackWheelSpun()
        program.accept(ClosedMsg)
    }

    fun onRollClicked() {
        program.accept(SpinFinishedMsg)
    }

    fun onPlayNowClicked() {
        program.accept(SpinStartedMsg)
    }

    fun onErrorRetry() {
        program.accept(PagingOnRetryFullscreenMsg())
    }

    fun onPagingLoadMore() {
        program.accept(PagingOnScrolledToEndMsg())
    }

    fun onPagingRetry() {
        program.accept(PagingOnRetryListButtonClickMsg())
    }

    /**
     * Before the program has a state this reports loading, so callers treat the feed as busy.
     */
    fun isFeedLoading(): Boolean = program
        .getState()?.pagingState?.isPageLoading
        ?: true

    /**
     * Before the program has a state, not all pages count as loaded.
     */
    fun hasLoadedAllPages(): Boolean = program
        .getState()?.pagingState
        ?.hasLoadedAllPages()
        ?: false

    fun onVisibleItemsChanged(first: Int, last: Int) {
        program.accept(OnProductsScrollStoppedMsg(first, last))
    }

    /**
     * The last index is clamped to the list. For example, with 10 items (lastIndex 9), first 7 and
     * last 12 give the slice 7..9, which yields 3 products. If first lies past the end, the range
     * is empty and an empty list is sent. The state itself is never changed.
     */
    private fun reduceVisibleRange(
        msg: OnProductsScrollStoppedMsg,
        state: WheelState
    ): Pair<WheelState, Command> {
        val items1 = state.pagingState.items
        val lastPosition = Math.min(msg.lastVisibleIndex, items1.lastIndex)
        val list = items1.slice(msg.firstVisibleIndex..lastPosition)
        val viewedProducts = list.map { item ->
            ViewedProduct(
                item.product.id,
                "wheel",
                "wheel",
                item.product.priceLocal.value,
                item.product.shippingPrice.value
            )
        }
        return state to SendViewedProductsCmd(viewedProducts)
    }

    /**
     * Wraps the logging call so that `fromCallable` can run it on a scheduler.
     */
    private class ShowErrorCallable(val cmd: LogThrowableCommand) : Callable<Unit> {
        override fun call() {
            ErrorUtils.logNetworkError(cmd.error)
        }
    }
}

/**
 * The wheel is a tab of the main screen, and Navigator's showWheel with a controller opens its
 * "how it works" dialog; without a controller at hand the wheel is shown by going back to the
 * main screen.
 */
private fun Navigator.showWheel() = navigateToTab(0)
