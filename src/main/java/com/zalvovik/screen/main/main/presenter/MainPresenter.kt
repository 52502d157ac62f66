/*
 * Drives the main screen through an Elm-style program: onInit starts it with an initial state, a
 * queue of update streams and Init, and the program then feeds messages to update, runs the
 * returned commands through call, and draws each new state with render. update runs two reducers
 * in turn, the main one and the one for the Shazam sub-state, and batches their commands. View
 * callbacks either dispatch messages into the program or navigate directly. The disposable field
 * is shared between call and onDestroy: CloseClick stores a shimmering-text subscription in it,
 * and RefreshClick or onDestroy disposes it.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.RefreshSignal
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.payloads.PromotionItem
import com.zalvovik.analytics.payloads.PromotionType
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.di.misc.RoutingParameterHolder
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.domain.cart.CartItemsUseCase
import com.zalvovik.domain.cart.ClearCartUseCase
import com.zalvovik.domain.cart2.CountryEligibility
import com.zalvovik.domain.catalog.CategoryLoader
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase
import com.zalvovik.domain.model.banner.BannerGroup
import com.zalvovik.domain.model.banner.BannerPlaceFilter
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.domain.model.banner.PlaceType
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.ProductSearchRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.elm.MviPresenter
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.Command
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.CommandUtils
import com.zalvovik.screen.loading.MessageRotator
import com.zalvovik.screen.main.events.MainReducer
import com.zalvovik.screen.main.events.MsgDispatcher
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.prompt.rate.RatePrompts
import com.zalvovik.screen.rateus.RateUsDialogController
import com.zalvovik.utils.reactive.flatMapCompletableThenValue

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the MVI presenter of the program it builds, so that program calls back into call, update
 * and render.
 */
class MainPresenter(
  view: MainScreenView,
  private val shazamEnabled: Boolean,
  private val shazamTabGateway: MsgDispatcher,
  private val shimmeringTextDelegate: MessageRotator,
  private val bannerRepository: ProductSearchRepository,
  private val userPreferences: SessionStore,
  private val navigator: Navigator,
  private val getFeedCategoriesUseCase: CategoryLoader,
  private val branchParametersContainer: RoutingParameterHolder,
  private val getPersonalizationUseCase: ProfileSyncUseCase,
  private val getCartUseCase: CartItemsUseCase,
  private val wishlistRepository: SellerRepository,
  private val clickContainer: RefreshSignal,
  private val rateUsValidator: RatePrompts,
  private val observeCartUseCase: CartItemsStreamUseCase,
  private val analytics: AnalyticsTracker,
  private val performanceTracer: PerformanceTraces,
  private val drawer: WeakReference<DrawerView>,
  private val categoriesObservable: CategorySelector,
  private val selectAllCartItemsUseCase: ClearCartUseCase,
  private val isInStoreModeEnabledUseCase: CountryEligibility,
  programBuilder: ProgramBuilder,
  private val appPrefs: com.zalvovik.domain.preferences.AppPreferences
) : BasePresenter<MainScreenView>(view), MviPresenter<MainScreenState> {

  /**
   * Holds the shimmering-text subscription taken in doOnSubscribe during CloseClick; it stays null
   * until then and is reset to null after each dispose.
   */
  private var disposable: Disposable? = null
  /**
   * The builder receives this presenter, which wires the program's command, reducer and render
   * steps back to the overrides below.
   */
  private val program: Program<MainScreenState> = programBuilder.build(this)

  override fun onInit() {
    super.onInit()
    val country = userPreferences.country
    // The country is read once here; later changes reach the program only through the country
    // stream in buildUpdateSources. The scanner starts hidden, and the loyalty-section flag
    // mirrors shazamEnabled.
    program.start(
      MainScreenState(shouldOpenOnLoyaltySection = shazamEnabled, userCountry = country, showScanner = false),
      buildUpdateSources(),
      Init
    )

    // Stops the startup-to-feed trace once the program has been started.
    performanceTracer.fromStartToFeed.stop()
  }

  override fun onResume() {
    super.onResume()
    program.resume()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The shimmer subscription lives outside the program, so it has to be disposed here as well as
    // disposing the program.
    disposable?.dispose()
    disposable = null
    program.dispose()
  }

  /**
   * Each enqueued stream emits messages that the program dispatches alongside user events.
   */
  private fun buildUpdateSources(): EffectQueue<MainScreenState> {

    // the first emission is the current country, only later changes are reported
    val countryChanges = userPreferences.observeCountry()
      .distinctUntilChanged { prevCountry, currentCountry -> prevCountry.id == currentCountry.id }
      .skip(1)
      .map(MainEvents::OnCountryChangedMsg)

    // Every eligibility emission becomes a message, with no de-duplication.
    val inStoreMode = isInStoreModeEnabledUseCase.observeEligibility().map(MainEvents::OnInStoreModeStatusUpdated)

    // Country changes pass only while isLoadingCategories equals false; the comparison is with
    // false, so any other value holds them back.
    return EffectQueue<MainScreenState>()
      .enqueue(shazamTabGateway.tabRelay)
      .enqueue(observeTopBanners())
      .enqueue(observeRoutingParameters())
      .enqueue(observeCartSize())
      .enqueue(userPreferences.observeHeaders().map(MainEvents::OnExperimentsUpdatedMsg))
      .enqueueWhen({ it.isLoadingCategories == false }, countryChanges)
      .enqueue(inStoreMode)
  }

  /**
   * Turns each command into a Single whose message is fed back to the program; side-effect-only
   * commands resolve to Idle, and unmatched commands give Idle straight away.
   */
  override fun call(cmd: Command): Single<Message> {
    return when (cmd) {
      is MainActions.BackClick -> Single.fromCallable { userPreferences.incrementMainScreenOpenCount() }
        .subscribeOn(Schedulers.io())
        .map { Idle }

      is MainActions.CloseClick -> Single.fromCallable {
        // The Single finishes with Idle right after subscribing, while the shimmer stream keeps
        // dispatching OnShimmeringTextUpdated on the main thread until disposed.
        shimmeringTextDelegate.messageStream()
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe { disposable = it }
          .map(MainEvents::OnShimmeringTextUpdated)
          .subscribe(program::dispatch)
      }.subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.RefreshClick -> Single.fromCallable {
        // Stops the shimmer updates that CloseClick started, if any are running.
        disposable?.dispose()
        disposable = null
      }.subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.ReloadClick -> getFeedCategoriesUseCase.loadMenuCategories().map(MainEvents::OnCategoriesLoaded)
      is MainActions.OpenCartClick ->
        if (!getPersonalizationUseCase.isProfileEmpty()) {
          // The sync runs only when the profile is not empty; an empty profile skips it and yields
          // Idle.
          getPersonalizationUseCase.syncProfile().toSingleDefault(Idle)
        } else Single.just(Idle)

      is MainActions.SearchClick ->
        getCartUseCase.getCartItems()
          .flatMapCompletableThenValue {
            // Clears the cart after the cart items are fetched; whatever value the helper passes
            // on is replaced by Idle.
            selectAllCartItemsUseCase.clearCart()
          }
          .map { Idle }

      is MainActions.FilterClick -> wishlistRepository.sync()
        .toSingleDefault(Idle)

      is MainActions.SortClick -> rateUsValidator.takeIf { !navigator.isShowing(RateUsDialogController::class) && it.validate() }
        ?.let {
          // Runs only if no rate-us dialog is already showing and the validator passes. After a
          // 100 ms delay on the main thread, it shows the dialog only if the main controller is
          // still showing.
          Completable.timer(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { if (navigator.isShowing(MainController::class)) navigator.showRateUsDialog() }
            .toSingleDefault(Idle)
        } ?: Single.just(Idle)

      is MainActions.ScrollTopClick -> Single.fromCallable { analytics.trackShuffleSkipped() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.HeaderClick -> Single.fromCallable { analytics.trackFeedShuffled() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.LogBannerClick -> Single.fromCallable {
        // Logs the banner as a TOP_BANNER promotion, using the id, name and position carried by
        // the command.
        analytics.trackPromotionView(
          PromotionItem(
            promotionType = PromotionType.TOP_BANNER,
            promotionId = cmd.promotionId,
            position = cmd.position,
            promotionName = cmd.promotionName,
          )
        )
      }.subscribeOn(AndroidSchedulers.mainThread()).map { Idle }

      is MainActions.GoToProduct -> Single.fromCallable {
        // Both the source category title and the listing id are the fixed string "banner".
        navigator.goToProduct(
          cmd.productId,
          cmd.impressionSource,
          sourceCategoryTitle = "banner",
          listingId = "banner"
        )
      }
        .subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.GoToProducts -> Single.fromCallable {
        navigator.goToListing(
          categoryId = cmd.categoryId
        )
      }
        .subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.GoToWebView -> Single.fromCallable {
        // Adds the currency key, the default locale's language and the formatted experiments to
        // the command's URL as query parameters.
        val targetLink = ApiUrlBuilder.fromBaseUrl(cmd.url)
          .addQuery("currency", userPreferences.currency.key)
          .addQuery("language", Locale.getDefault().language)
          .addQuery("X-Experiments", cmd.formattedExperiments)
          .build()
        navigator.navigateToWebView(targetLink, needToProceed = true)
      }.subscribeOn(AndroidSchedulers.mainThread())
        .map { Idle }

      is MainActions.ScrollToTab ->
        Single.fromCallable<Unit> {
          // If the view is detached, view() gives null and the selection is skipped, but the
          // command still resolves to Idle.
          view()?.selectCategory(
            cmd.tabIndex,
            cmd.scrollTabToSection,
            cmd.animatePagerScroll
          )
        }
          .subscribeOn(AndroidSchedulers.mainThread())
          .map { Idle }

      else -> Single.just(Idle)
    }
  }

  /**
   * Shazam events are forwarded to the gateway before reduction. The Shazam reducer then works on
   * the Shazam sub-state of the state already returned by the main reducer, and the two commands
   * are batched into one.
   */
  override fun update(msg: Message, state: MainScreenState): Pair<MainScreenState, Command> {
    if (msg is ShazamComponentEvent) shazamTabGateway.send(msg)
    val (mainState, mainCmd) = MainScreenReducer.reduce(msg, state)
    val (shazamState, shazamCmd) = MainReducer.reduce(msg, mainState.shazam)
    return mainState.copy(shazam = shazamState) to CommandUtils.batch(
      mainCmd,
      shazamCmd
    )
  }

  override fun render(state: MainScreenState) {
    view()?.run {
      setShazamState(state.shazam.state)
      showBanners(state.banners)
      // The page dots show only for two or more banners; a single banner shows without them.
      setBannerIndicatorVisibility(state.banners.size > 1)

      // Error beats content: categories are shown only when isLoadingCategories equals false and
      // the filtered list is non-empty. For example, a finished load with zero filtered categories
      // falls through to showLoading.
      if (state.isAfterFailToLoadCategories) {
        showNetworkError()
      } else if (state.isLoadingCategories == false && state.filteredCategories.isNotEmpty()) {
        showCategories(state.filteredCategories)
      } else {
        showLoading()
      }

      // The count is passed as text; a size of 0 also hides the cart.
      setCartCount(state.cartSize.toString())
      setCartVisible(state.cartSize > 0)
      setScannerVisible(state.showScanner)
      setTabTextsActive(state.myStoreTabSelected)
      // Visibility and the current text are set together from the same state.
      setLoadingVisible(state.isShimmeringTextVisible, state.shimmeringText)
    }
  }

  /**
   * Carries both the banner and its position, so later handling can report which slot was tapped.
   */
  fun onTopBannerClicked(banner: LinkImageBanner, position: Int) {
    program.dispatch(MainEvents.OnTopBannerClick(banner, position))
  }

  fun onShazamExpanded() {
    // The event names differ from the callback names: expanded sends ShazamShown, collapsed sends
    // ProductOpened, clicked sends Refreshed and skipped sends ErrorOccurred.
    program.dispatch(ShazamComponentEvent.ShazamShown)
  }

  fun onShazamCollapsed() {
    program.dispatch(ShazamComponentEvent.ProductOpened)
  }

  fun onShazamClicked() {
    program.dispatch(ShazamComponentEvent.Refreshed)
  }

  fun onShazamSkipped() {
    program.dispatch(ShazamComponentEvent.ErrorOccurred)
  }

  fun onCategoryClicked(category: Category) {
    // The shared selector is updated before the program hears of the selection.
    categoriesObservable.selectCategory(category.id)
    program.dispatch(MainEvents.OnPagerCategorySelected(category.id))
  }

  /**
   * The pager returns to its first page whenever categories are shown; that page counts as picked.
   */
  fun onCategoriesLoaded(categories: List<Category>) {
    // An empty list does nothing.
    categories.firstOrNull()?.let(::onCategoryClicked)
  }

  fun onRetryClicked() {
    // Retry sends the same message as pull-to-refresh.
    program.dispatch(MainEvents.OnPullToRefresh)
  }

  fun onSearchClicked() {
    navigator.goToCatalog()
  }

  fun openDrawer() {
    // The drawer is held weakly, so nothing happens once it has been collected.
    drawer.get()?.openDrawer()
  }

  fun onCartClicked() {
    navigator.goToCart(animated = true)
  }

  fun onLogoClicked() {
    // Fires the refresh signal, then restarts the program flow with OnScreenStarted.
    clickContainer.refresh()
    program.dispatch(MainEvents.OnScreenStarted)
  }

  fun onScannerClicked() {
    // Calls goToScanner(false) once in-store onboarding has passed; otherwise opens that onboarding.
    if (appPrefs.isInStoreOnboardingPassed)
      navigator.goToScanner(false)
    else
      navigator.goToBooking()
  }

  private fun observeTopBanners(): Observable<Message> {
    // Empty banner lists are dropped. The first element must be a BannerGroup, or an
    // IllegalArgumentException ends the stream with an error; of its banners, only LinkImageBanner
    // items are kept.
    return bannerRepository.observeProducts(
      BannerPlaceFilter(type = PlaceType.MainPage)
    ).filter { it.isNotEmpty() }
      .map {
        it.firstOrNull() ?: throw IllegalArgumentException("No banners to display")
        (it.first() as? BannerGroup)
          ?.banners
          ?.filterIsInstance<LinkImageBanner>()
          ?: throw IllegalArgumentException("Can't display $it")
      }
      .map(MainEvents::OnTopBannersUpdated)
  }

  private fun observeRoutingParameters(): Observable<MainEvents.OnRoutingParameterReceived> {
    // Only parameters whose type equals 7 pass, and each one clears the holder on the main thread
    // so that it is consumed once.
    return branchParametersContainer.observe()
      .observeOn(AndroidSchedulers.mainThread())
      .filter { it.type == 7 }
      .doOnNext { branchParametersContainer.clear() }
      .map { MainEvents.OnRoutingParameterReceived(it.id, it.path) }
  }

  private fun observeCartSize(): Observable<MainEvents.OnCartSizeUpdatedMsg> {
    // The cart size is the length of each emitted item list.
    return observeCartUseCase.observeCartItems()
      .map { it.size }
      .map(MainEvents::OnCartSizeUpdatedMsg)
  }
}
