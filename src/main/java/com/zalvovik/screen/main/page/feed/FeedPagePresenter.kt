/*
 * Presents one feed page by running an Elm-style program in ProgramHost: view callbacks and
 * external streams become Messages, update hands each one to FeedPageReducer, and render pushes
 * the resulting FeedPageState to the view. The paging, local store and paging-analytics features
 * each own a slice of that state, wired through selector and reducer pairs that onInit binds
 * before it attaches and starts the host. Commands return through call, which runs scroll and
 * message commands against the view on the main thread and passes every other command to
 * FeedPageCommandHandler. onDestroy clears the host.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.RefreshSignal
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.payloads.PromotionItem
import com.zalvovik.analytics.payloads.PromotionType
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlaceFilter
import com.zalvovik.domain.model.banner.FeedBannerPlace
import com.zalvovik.domain.model.banner.PlaceType
import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.ShowCategoryBannerAction
import com.zalvovik.domain.model.banner.ShowProductBannerAction
import com.zalvovik.domain.model.banner.ShowSliderProductBannerAction
import com.zalvovik.domain.model.banner.ShowWebviewBannerAction
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection.BestSellers
import com.zalvovik.domain.model.feed.FeedSection.Category
import com.zalvovik.domain.model.feed.FeedSection.Discover
import com.zalvovik.domain.model.feed.FeedSection.LocalStores
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CartRepository2
import com.zalvovik.domain.repository.ProductSearchRepository
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.Command
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.banner.model.BannerUiModelMapper
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.data.PagingStartMsg as PagingInitMsg
import com.zalvovik.screen.core.data.PagingOnRetryAfterFullscreenErrorButtonClickMsg as PagingOnRetryFullscreenMsg
import com.zalvovik.screen.core.data.PagingOnRetryListButtonClickMsg
import com.zalvovik.screen.core.data.PagingOnScrolledToEndMsg
import com.zalvovik.screen.core.data.PagingOnSwipeMsg
import com.zalvovik.screen.core.data.PagingReducer
import com.zalvovik.screen.core.data.PageLoader
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.Handler2
import com.zalvovik.screen.core.paging.ProgramHost
import com.zalvovik.screen.core.paging.ProgressEffect
import com.zalvovik.screen.core.paging.ShowMessageCommand
import com.zalvovik.screen.core.paging.CommandUtils.UnitMapper
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.main.events.MsgDispatcher
import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsFeature
import com.zalvovik.screen.main.localstore.commands.RequestStoresMsg
import com.zalvovik.screen.main.localstore.commands.ResetStoreMsg
import com.zalvovik.screen.main.localstore.commands.StoreConfirmedMsg
import com.zalvovik.screen.main.main.presenter.CategorySelector
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.main.paging.PagingFeature
import com.zalvovik.screen.offline.store.dialog.MyStoreConfirmationController
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Serves as the update, render and command handler for its ProgramHost and as the listener for
 * store confirmation decisions.
 */
class FeedPagePresenter(
    view: FeedPageView,
    private val parameters: OpenFeedPageParameters,
    feedPagingCommandHandler: PageLoader<ProductItem, FeedPageFetchParams>,
    private val shazamTabGateway: MsgDispatcher,
    private val clickContainer: RefreshSignal,
    private val userPreferences: SessionStore,
    private val navigator: Navigator,
    private val bannerRepository: ProductSearchRepository,
    private val bannerUiModelMapper: BannerUiModelMapper,
    private val outputSchedulerProvider: OutputScheduler,
    private val categoriesObservable: CategorySelector,
    private val analytics: AnalyticsTracker,
    private val lootboxRepository: CartRepository2,
    private val userRepository: AuthRepository,
    private val resourceManager: ResourceManager,
    private val commandExecutor: FeedPageCommandHandler,
    programBuilder: ProgramBuilder,
    private val localStoreComponent: LocalStoreFeedsFeature
) :
    BasePresenter<FeedPageView>(view), FilterContract<FeedPageState>, Handler2<FeedPageState>, MyStoreConfirmationController.Listener {
    
    /**
     * Created with this presenter as its handler; every message, state change and command of the
     * page passes through it.
     */
    private val programHost = ProgramHost<FeedPageState>(programBuilder, this)

    /**
     * Scroll positions go through this relay so that buildEvents can debounce them by 300 ms
     * before they reach the program.
     */
    private val scrollToPositionEventRelay = PublishRelay.create<OnScrolledToPosition>()

    /**
     * Its initialState seeds the paging slice in buildState; the fetch params carry the page's
     * category id and feed mode.
     */
    private val pagingHandler = PagingReducer(
        cmdHandlerPaging = feedPagingCommandHandler,
        fetchParams = FeedPageFetchParams(parameters.categoryId, parameters.feedMode, false)
    )

    /**
     * Its initialState seeds pagingAnalyticsState, and SubStateSelector and SubStateReducer
     * connect it to the page state.
     */
    private val subComponent = PagingFeature(parameters, analytics)

    /**
     * The three unnamed flags start false, and localStoreFeedsState exists only in LocalStores
     * mode, so render passes a null store button title in every other mode.
     */
    fun buildState(): FeedPageState {
        return FeedPageState(
            parameters.categoryId,
            parameters.feedMode,
            false,
            false,
            false,
            pagingState = pagingHandler.initialState,
            localStoreFeedsState = if (parameters.feedMode == LocalStores) localStoreComponent.initialState else null,
            pagingAnalyticsState = subComponent.initialState,
        )
    }

    override fun onInit() {
        super.onInit()

        // Each bind pairs a sub-program with a selector that reads its slice and a reducer that
        // copies the slice back, for example FeedPagingStateSelector with PagingStateReducer for
        // pagingState.
        programHost.bind(pagingHandler, FeedPagingStateSelector, PagingStateReducer)
        if (parameters.feedMode == LocalStores) {
            // This sub-program is bound, and this presenter is set as its confirmation listener,
            // only in LocalStores mode, matching buildState, which creates the slice only in that
            // mode.
            programHost.bind(localStoreComponent, LocalStoreStateSelector, LocalStoreStateReducer)
            localStoreComponent.confirmationListener = this@FeedPagePresenter
        }
        programHost.bind(subComponent, SubStateSelector, SubStateReducer)

        programHost.attach(this)

        // The first message is Init in LocalStores mode, so no paging start is sent there at
        // startup; every other mode starts paging at once with PagingInitMsg.
        programHost.start(
            buildState(),
            buildEvents(parameters.categoryId),
            if (parameters.feedMode == LocalStores) Init else PagingInitMsg()
        )
    }

    /**
     * Collects the external streams that feed the program; the result of each enqueue is
     * reassigned to events, so later streams are added to the queue built so far.
     */
    private fun buildEvents(category: String): EffectQueue<FeedPageState> {
        var events = EffectQueue<FeedPageState>()
        // skip(1) drops the first distinct currency value, so only later changes produce a
        // PagingStartMsg.
        events = events.enqueue(userPreferences.observeCurrency().distinctUntilChanged().skip(1)
            .map(CurrencyChangeMapper))
        // The refresh signal is subscribed on the main thread, and each of its emissions becomes
        // EmptyMsg.
        events = events.enqueue(clickContainer.stateStream.subscribeOn(outputSchedulerProvider.mainThread()).map(LogoClickMapper))
        events = events.enqueue(createBannersObservable())
        events = events.enqueue(categoriesObservable.observeButtonState().map(CategoryTabMapper))
        events = events.enqueue(userPreferences.observeLocalStoreId().map(ChosenStoreMapper))
        // Messages from the dispatcher's relay enter the program as they are; update also sends
        // every message back to this dispatcher.
        events = events.enqueue(shazamTabGateway.msgRelay)
        events = events.enqueue(scrollToPositionEventRelay.debounce(300, TimeUnit.MILLISECONDS))
        events = events.enqueue(userPreferences.observeHeaders().map(ExperimentsMapper))
        // The lootbox stream for this category is enqueued with HasPagingResultPredicate as its
        // condition, which ties it to the paging state having a last result.
        events = events.enqueueWhen(HasPagingResultPredicate, lootboxRepository.observeItem(category).toObservable().map(LootboxLoadedMapper))
        return events
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so that the host releases its subscriptions and state once
        // the presenter itself is torn down.
        programHost.clear()
    }

    override fun render(state: FeedPageState) {
        view()?.run {
            setRefreshingVisible(state.pagingState.isRefreshingVisible)
            setRefreshingEnabled(state.pagingState.isRefreshingEnabled)
            setErrorVisible(state.pagingState.isErrorStateVisible)
            setProgressVisible(state.pagingState.isFullscreenSpinnerVisible)
            // showPage receives the paging items together with the banners, the lootbox and the
            // store button title, which is null outside LocalStores mode.
            showPage(
                state.pagingState.items,
                state.banners,
                state.lootbox,
                state.pagingState.hasSpinner,
                state.pagingState.hasRetryButton,
                state.localStoreFeedsState?.storeButtonTitle,
            )
            setListVisible(state.pagingState.isListVisible)
        }
    }

    override fun update(msg: Message, state: FeedPageState): Pair<FeedPageState, Command> {
        // Each message is forwarded under this page's category id before it is reduced, including
        // messages that arrived from this dispatcher's own relay.
        shazamTabGateway.dispatchCategoryMsg(parameters.categoryId, msg)

        // FeedPageReducer returns the next state together with the command that the host later
        // passes to call.
        return FeedPageReducer.reduce(msg, state, resourceManager, parameters)
    }

    override fun handleEffect(msg: Message): Boolean = true

    override fun handleCommand(cmd: Command): Boolean = true

    /**
     * Both view commands run on the Android main thread and are turned into a Message by
     * UnitMapper; if the view is gone, the callable does nothing.
     */
    override fun call(cmd: Command): Single<Message> = when (cmd) {
        is ScrollToPositionCmd -> Single.fromCallable(Callable<Unit> {
            timber.log.Timber.d("scroll to ${cmd.position}")
            view()?.scrollToPosition(cmd.position)
        })
            .subscribeOn(AndroidSchedulers.mainThread())
            .map(UnitMapper)
        is ShowMessageCommand -> Single.fromCallable(Callable<Unit> { view()?.showMessage(cmd.message) })
            .subscribeOn(AndroidSchedulers.mainThread())
            .map(UnitMapper)
        else -> commandExecutor.handleCommand(cmd, parameters)
    }

    // region internal events

    /** Reports the last visible position and the item count of the list. */
    fun onScrollStopped(lastVisibleItemPosition: Int, itemCount: Int) {
        // The two values are sent as a ProgressEffect for the paging features to use.
        programHost.send(ProgressEffect(lastVisibleItemPosition, itemCount))
    }

    fun emitScrollPosition(position: Int) {
        // The position does not go to the host directly; it reaches the program only after the
        // relay's 300 ms debounce.
        scrollToPositionEventRelay.accept(OnScrolledToPosition(position))
    }

    fun refreshPage() {
        programHost.send(PagingOnSwipeMsg())
    }

    fun retryFullscreen() {
        programHost.send(PagingOnRetryFullscreenMsg())
    }

    fun retryLoad() {
        programHost.send(PagingOnRetryListButtonClickMsg())
    }

    fun loadNextPage() {
        programHost.send(PagingOnScrolledToEndMsg())
    }

    /**
     * A FEED_BANNER promotion is logged for every action, including empty and slider actions,
     * which then navigate nowhere.
     */
    fun onBannerClick(action: BannerAction, placeId: Int) {
        logAnalyticsEvent(action, placeId, PromotionType.FEED_BANNER)

        when (action) {
            is ShowProductBannerAction -> {
                navigator.goToProduct(action.productId, ProductSource.FeedBanner, sourceCategoryTitle = "banner", listingId = "banner")
            }
            is ShowCategoryBannerAction -> {
                navigator.goToListing(action.categoryId)
            }
            is ShowWebviewBannerAction -> {
                // The web view receives the banner URL with the session query parameters from
                // buildCloudUrl appended.
                navigator.navigateToWebView(buildCloudUrl(action.url), needToProceed = true)
            }
            is EmptyBannerAction -> {
            }
            is ShowSliderProductBannerAction -> {
            }
        }
    }

    /**
     * Appends the currency key, the device language, the formatted experiments from the current
     * state (empty before the host has a state), the user token (empty when null) and the gender
     * key.
     */
    private fun buildCloudUrl(url: String): String {
        return ApiUrlBuilder.of(url)
            .param("currency", userPreferences.currency.key)
            .param("language", Locale.getDefault().language)
            .param("X-Experiments", programHost.getCurrentState()?.formattedExperiments ?: "")
            .param("fuser", userRepository.getToken().get() ?: "")
            .param("gender", GenderMapper.toKey(userPreferences.getPersonalizationGender()))
            .build()
    }
    /**
     * Uses the current state's category id as listingId, which is null before the host has a
     * state; onProductBannerClick uses the given sku instead.
     */
    fun onProductTimerBannerClick(action: ShowSliderProductBannerAction, position: Int) {
        logAnalyticsEvent(action, position, PromotionType.PRODUCT_TIMER_SLIDER)
        navigator.goToProduct(
            item = PreloadedProductModel(
                id = action.product.id,
                image = action.product.image.getUrl(action.imageWidth, action.imageHeight),
                priceDto = action.product.priceLocal
            ),
            impressionSource = ProductSource.DohListSlider,
            sourceCategoryTitle = null,
            position = null,
            impressionList = action.product.title,
            listingId = programHost.getCurrentState()?.categoryId
        )
    }

    fun onProductBannerClick(action: ShowSliderProductBannerAction, position: Int, sku: String) {
        logAnalyticsEvent(action, position, PromotionType.PRODUCT_LIST_SLIDER)
        navigator.goToProduct(
            item = PreloadedProductModel(
                id = action.product.id,
                image = action.product.image.getUrl(action.imageWidth, action.imageHeight),
                priceDto = action.product.priceLocal
            ),
            impressionSource = ProductSource.ProductListSlider,
            sourceCategoryTitle = null,
            position = null,
            listingId = sku,
            impressionList = action.product.title
        )
    }

    fun onDealClicked(item: FeedItem, position: Int) {
        // Deal-of-hour analytics are logged only for items that have an end date, but the click
        // message is sent for every item.
        if (item.dealEndDate != null) {
            logDealOfHourEvent(item, position)
        }

        programHost.send(OnFeedItemClickMsg(item, position))
    }

    /**
     * Store dialog decisions become messages, so the local store feature handles them inside the
     * program.
     */
    override fun onStoreConfirmed(storeItem: StoreItem) {
        programHost.send(StoreConfirmedMsg(storeItem))
    }

    override fun onStoreRejected() {
        programHost.send(ResetStoreMsg)
    }

    // endregion

    // region public getters

    fun isLoadMoreBlocked(): Boolean = programHost.getCurrentState()?.pagingState?.isLoadMoreBlocked ?: true
    /**
     * Before the host has a state this reports false, while isLoadMoreBlocked reports true.
     */
    fun hasLoadedAllPages(): Boolean = programHost.getCurrentState()?.pagingState?.hasLoadedAllPages ?: false

    // endregion

    // region reactive helpers

    private fun createBannersObservable(): Observable<Message> {
        // Discover and BestSellers use fixed place names and Category uses the category id; any
        // other mode, such as LocalStores, returns Observable.never, so no banners message ever
        // arrives.
        val placeName = when (parameters.feedMode) {
            Discover -> "Discover"
            BestSellers -> "Bestsellers"
            Category -> parameters.categoryId
            else -> return Observable.never()
        }
        // Banners are mapped on the computation scheduler and only those with a FeedBannerPlace
        // are kept, each paired with its row number; FilterBannersMapper then drops unsupported
        // model types before the stream moves to the main thread.
        return bannerRepository
            .observeProducts(BannerPlaceFilter(
                type = PlaceType.Feed,
                idInType = placeName
            ))
            .observeOn(Schedulers.computation())
            .map { banners ->
                return@map banners
                    .mapNotNull { banner ->
                        when(val place = banner.place) {
                            is FeedBannerPlace -> {
                                Pair(bannerUiModelMapper.map(banner), place.feedRowNumber)
                            }
                            else -> null
                        }
                    }
            }
            .map(FilterBannersMapper)
            .observeOn(outputSchedulerProvider.mainThread())
            .doOnSubscribe(::addDisposable)
            .map<Message>(BannersMsgFactory)
    }

    private fun logAnalyticsEvent(action: BannerAction, placeId: Int, type: PromotionType) {
        // Sends the action's url and label together with placeId, which callers also fill with a
        // slider position.
        analytics.trackPromotionView(PromotionItem(type, action.url, placeId, action.label))
    }

    fun onLootboxOpened(lootbox: LootboxFeedUiModel) {
        programHost.send(LootboxMsg(lootbox))
    }

    fun requestLocalStoreReset() {
        programHost.send(RequestStoresMsg)
    }

    private fun logDealOfHourEvent(item: FeedItem, position: Int) {
        // The deal's item id and title go into the same PromotionItem shape that banner clicks
        // use.
        analytics.trackPromotionView(PromotionItem(PromotionType.DEAL_OF_HOUR, item.id, position, item.title))
    }

    fun scrollToSection(scrollTo: String) {
        programHost.send(ScrollToMsg(scrollTo))
    }

    fun onDohScrollStopped(
        lastVisibleItemPosition: Int,
        itemCount: Int,
        bannerPlacementId: Int
    ) {
        // Tagged as flashDeals; apart from that tag it matches onBannerProductsScrollStopped,
        // which sends productSlider.
        programHost.send(
            OnBannerProductsScrollStoppedMsg(
                bannerPos = bannerPlacementId,
                bannerType = "flashDeals",
                firstVisibleIndex = lastVisibleItemPosition,
                lastVisibleIndex = itemCount
            )
        )
    }
    fun onBannerProductsScrollStopped(
        lastVisibleItemPosition: Int,
        itemCount: Int,
        bannerPlacementId: Int
    ) {
        programHost.send(
            OnBannerProductsScrollStoppedMsg(
                bannerPos = bannerPlacementId,
                bannerType = "productSlider",
                firstVisibleIndex = lastVisibleItemPosition,
                lastVisibleIndex = itemCount
            )
        )
    }
    // endregion
}
