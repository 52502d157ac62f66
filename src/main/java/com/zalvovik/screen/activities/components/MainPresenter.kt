/*
 * Drives the app's root screen and its navigation drawer. It feeds RxJava streams from
 * repositories into the menu badges, the user header, the points balance and the registration
 * points, handles menu taps and back presses, and turns parsed launch events into navigation.
 * Callers run subscribeToData once the view exists, pass controller changes through
 * onControllerPushed and onMainScreenShown, and call release at the end, which clears every bound
 * subscription and removes the JavaScript bridge. Routing parameters go from
 * checkRoutingParameters into RoutingParameterHolder and are only consumed by routePendingDeeplink
 * once the main screen is present.
 */
package com.zalvovik.screen.activities.components

import android.Manifest
import android.webkit.JavascriptInterface
import com.adjust.sdk.Adjust
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.Optional
import com.zalvovik.domain.isPriorityCountry
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.LoyaltyHistorySync
import com.zalvovik.domain.usecase.SupportRequestFactory
import com.zalvovik.domain.auth.LogoutManager
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.domain.factory.cache.GenderUpdateUseCase
import com.zalvovik.di.misc.RoutingParameterHolder
import com.zalvovik.screen.activities.providers.AppOpenTracker
import com.zalvovik.screen.barcode.BarcodeController
import com.zalvovik.screen.becomemember.view.BecomeMemberController
import com.zalvovik.screen.cart.view.controller.CartController
import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController
import com.zalvovik.screen.legal.LegalController
import com.zalvovik.screen.main.main.presenter.DrawerView
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.screen.orders.orders.view.controller.OrdersController
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.profile.qr.view.QRCodeController
import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController
import com.zalvovik.screen.profile.settings.view.SettingsController
import com.zalvovik.screen.splash.view.SplashController
import com.zalvovik.screen.webview.WebViewController
import com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistController
import com.zalvovik.utils.TextValidator
import com.zalvovik.utils.reactive.combineToPair
import com.pushwoosh.inapp.PushwooshInApp
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Holds two view handles: view is kept strongly and renders data, while navigationView is a
 * WeakReference used for drawer and activity actions, so each of those calls does nothing once
 * that view has been collected.
 */
class MainPresenter(
    private val navigator: Navigator,
    private val navigationView: WeakReference<DrawerView>,
    private val observeCartUseCase: CartItemsStreamUseCase,
    private val permissionsRepository: MapRepository,
    private val resourceManager: com.zalvovik.screen.core.ResourceManager,
    private val userPreferences: SessionStore,
    private val userRepository: AuthRepository,
    private val appPrefs: AppPreferences,
    private val view: NavigationView,
    private val routingParametersContainer: RoutingParameterHolder,
    private val parsers: Set<@JvmSuppressWildcards EventSource>,
    private val wishlistRepository: SellerRepository,
    private val logoutUseCase: LogoutManager,
    private val loyaltyRepository: CatalogRepository,
    private val remoteConfigRepository: SettingsRepository2,
    private val personalizationUpdater: GenderUpdateUseCase,
    private val mainActivityOpenActionsUsecase: AppOpenTracker,
    private val createReportProblemEmailUseCase: SupportRequestFactory,
    private val performanceTracer: PerformanceTraces,
    private val getLoyaltyOperationsUseCase: LoyaltyHistorySync
) {
    /**
     * Time of the last [refreshCatalog] run, calls less than 100 ms after it are skipped
     */
    private var lastCheckTime: Long = 0
    private var disposable: Disposable? = null
    /**
     * Owns every subscription made through bind; clear() in release disposes them but leaves the
     * container usable, so a later subscribeToData call can bind again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Member extension, so it can only be called inside this presenter; it ties a subscription's
     * lifetime to release().
     */
    fun Disposable.bind() {
        compositeDisposable.add(this)
    }

    fun subscribeToData() {
        // Runs on every call, so calling subscribeToData twice counts two launches.
        appPrefs.incrementAppLaunchesCount()
        // Any logout signal restarts the app from the splash screen, whatever screen is showing.
        logoutUseCase.observeLogout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigator.restartFromSplash() }
            .bind()
        wishlistRepository.observeCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer -> view.showMenuItemCounter(R.id.menu_favorites, integer) }
            .bind()
        observeCartUseCase.observeCartItems().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cartItems -> view.showMenuItemCounter(R.id.menu_cart, cartItems.size) }
            .bind()
        // The settings badge shows 1 while coarse location is not granted and 0 once it is, so it
        // acts as a prompt to grant the permission.
        permissionsRepository.observePermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.granted }
            .subscribe {
                view.showMenuItemCounter(
                    R.id.menu_settings,
                    if (it) 0 else 1
                )
            }
            .bind()

        // Compares the country's name with the literal "Germany", so only that exact name enables
        // the barcode image in the user header.
        val countryIsGermany =
            userPreferences.observeCountry().map { it.name == "Germany" }
        combineToPair(
            countryIsGermany,
            userRepository.observeUser()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isGermany, optionalUser) ->
                when (optionalUser) {
                    is Optional.Some -> {
                        // The URL is rebuilt on each user or country emission, so it picks up the
                        // current sync timestamp and screen width each time.
                        val barcodeUrl = buildBarcodeUrl()
                        view.showUser(
                            optionalUser.value,
                            if (isGermany) barcodeUrl else null
                        )
                    }
                    else -> {
                        view.showSignedOut()
                    }
                }
            }, { Timber.e(it) })
            .bind()

        // The catalog refresh is only started when a stored user exists; signed-out launches skip
        // it.
        if (userPreferences.user != null) {
            loyaltyRepository.refreshCatalog()
        }

        // Points are forced to 0 while logged out even if the catalog still holds a balance; for
        // example (Some(120), false) becomes None and then 0, and (None, true) also shows 0.
        combineToPair(
                loyaltyRepository.observeCatalogState(),
                userRepository.observeLoggedIn()
        )
                .map { (balance, isLoggedIn) -> if (!isLoggedIn) Optional.None else balance }
                .map { it.get() ?: 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showPoints(it) }, { Timber.e(it) })
                .bind()

        // Waits for the first auth state that is not LoggedOut, then syncs loyalty history once;
        // later state changes do not trigger another sync.
        userRepository.observeAuthState()
            .filter { it !is UserSession.LoggedOut }
            .firstOrError()
            .subscribe { _: UserSession ->
                getLoyaltyOperationsUseCase.syncHistory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { data: List<LoyaltyOperationItem> ->
                            val registration =
                                data.firstOrNull { it.type == LoyaltyOperationType.REGISTRATION }
                            // Only the first REGISTRATION operation in the list is shown; a
                            // history without one shows nothing.
                            if (registration != null) {
                                view.showRegistrationPoints(registration.points)
                            }
                        },
                        { Timber.e(it) })
                    .bind()
            }
            .bind()

        personalizationUpdater.updateGender()

        // Both run last, after the data streams are bound; addDeeplinkHandler registers the bridge
        // that release() removes under the same name.
        observeRemoteConfig()
        addDeeplinkHandler()
    }

    fun stopStartupTrace() {
        performanceTracer.coldStart
            .stop()
    }

    fun release() {
        compositeDisposable.clear()
        // The name must match the one used in addDeeplinkHandler, or the bridge object stays
        // registered with the in-app singleton.
        PushwooshInApp.getInstance().removeJavascriptInterface("deeplinkHandler")
    }

    private fun addDeeplinkHandler() {
        val jsInterface = object : Any() {
            // Only methods with this annotation are callable from page JavaScript, so
            // handleDeeplink is the single entry point the in-app page sees.
            @JavascriptInterface
            fun handleDeeplink(deeplink: String) {
                navigator.goToDeepLink(deeplink)
            }
        }
        PushwooshInApp.getInstance().addJavascriptInterface(jsInterface, "deeplinkHandler")
    }

    private fun observeRemoteConfig() {
        // The completion value is ignored; only failures are logged.
        remoteConfigRepository.resetSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Timber.e(it) })
            .bind()
    }

    fun onControllerPushed(controller: Controller?, isPush: Boolean) {
        // Splash, congratulation, become-member and pick-gender screens each lock the drawer; it
        // is unlocked again only in onMainScreenShown.
        if (controller is SplashController) {
            navigationView.get()?.lockDrawer()
        }
        if (controller is CongratulationDialogController) {
            navigationView.get()?.lockDrawer()
        }
        if (controller is BecomeMemberController) {
            navigationView.get()?.lockDrawer()
        }
        if (controller is PickGenderController) {
            navigationView.get()?.lockDrawer()
        }
        // When isPush is false, i.e. on a pop, the keyboard is hidden so it does not stay open
        // over the screen underneath.
        if (!isPush) {
            view.hideKeyboard()
        }
    }

    fun onMainScreenShown(controller: Controller?) {
        if (controller is MainController) {
            navigationView.get()?.unlockDrawer()
            // Routing waits until the main screen is shown, because processPendingNavigation
            // returns early without it.
            processPendingNavigation()
        }
    }

    fun toggleDrawer(close: Boolean) {
        if (close) {
            navigationView.get()?.closeDrawer()
        } else {
            val drawer = navigationView.get()
            // Opening is skipped when the drawer is already open, so repeated requests do not
            // re-run the open call.
            if (drawer != null && !drawer.isDrawerOpen()) {
                drawer.openDrawer()
            }
        }
    }

    /**
     * Back closes the open drawer first, then the screens, then the app.
     */
    fun onBackPressed(isDrawerOpen: Boolean) {
        // With no live drawer view, back does nothing at all, not even screen handling.
        val drawer = navigationView.get() ?: return
        if (isDrawerOpen) {
            drawer.closeDrawer()
        } else if (!drawer.handleBackPress()) {
            drawer.finishActivity()
        }
    }

    fun reportProblem() {
        val email = createReportProblemEmailUseCase.buildSupportRequest()
        navigator.showEmail(email)
    }

    fun onMenuItemSelected(itemId: Int) {
        // The drawer closes on every selection, even when the target screen is already showing and
        // no navigation follows.
        navigationView.get()?.closeDrawer()
        when (itemId) {
            // Each branch navigates only if that controller is not already shown, so tapping the
            // current screen's item does not push a duplicate.
            R.id.menu_50_off -> if (!navigator.isShowing(InviteFriendController::class)) navigator.goToInviteFriend()
            R.id.menu_barcode -> if (!navigator.isShowing(BarcodeController::class)) navigator.goToBarcode()
            R.id.menu_branches -> if (!navigator.isShowing(WebViewController::class)) {
                navigator.navigateToWebView(
                    url = ScreenUtils.buildSiteUrl(appPrefs.fmEnvironment.getSiteUrl(), "stores")
                )
            }
            R.id.menu_cart -> if (!navigator.isShowing(CartController::class)) navigator.goToCart(
                true
            )
            R.id.menu_favorites -> if (!navigator.isShowing(ProductsWishlistController::class)) navigator.goToFavorites()
            R.id.menu_legal -> if (!navigator.isShowing(LegalController::class)) navigator.goToLegal()
            R.id.menu_notifications -> if (!navigator.isShowing(NotificationsController::class)) navigator.goToNotifications()
            R.id.menu_orders -> if (!navigator.isShowing(OrdersController::class)) navigator.goToMyOrders()
            R.id.menu_settings -> if (!navigator.isShowing(SettingsController::class)) navigator.goToSettings()
            // Support has no isShowing guard; it always reads the cart first and then opens
            // support.
            R.id.menu_support -> openSupportWithCartItems()
            else -> if (!navigator.isShowing(MainController::class)) navigator.goToMain()
        }
    }

    private fun buildBarcodeUrl(): String {
        // Integer division runs before the multiply, so a 1080 px display gives 1080 / 4 = 270,
        // then 270 * 3 = 810; a 1082 px display also gives 810 because the remainder is dropped.
        val screenWidth = resourceManager.getDisplayWidth() / 4 * 3 // three quarters of the screen width

        return ApiUrlBuilder
            .fromBaseUrl(appPrefs.fmEnvironment.baseUrl)
            .appendPath("v1/user/barcode")
            .addQuery("format", "png")
            .addQuery("size", screenWidth.toString())
            .addQuery("gpsadid", Adjust.getAdid() ?: "")
            .addQuery("timestamp", userPreferences.getLastSyncTime().toString())
            .build()
    }

    private fun openSupportWithCartItems() {
        // take(1) reads the cart list once and completes, so support opens with the product ids at
        // that moment and later cart changes are ignored.
        observeCartUseCase.observeCartItems()
            .map { it.map { cartItem: CartItem -> cartItem.productId } }
            .subscribeOn(Schedulers.io())
            .take(1)
            .doOnError { throwable ->
                Timber.e(throwable)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                if (disposable?.isDisposed == false) {
                    disposable?.dispose()
                }
            }
            .subscribe({ list: List<String> ->
                val user = userPreferences.getAuthToken()
                // Support opens only when an auth token exists; otherwise a message is logged and
                // nothing is shown.
                user?.let {
                    navigator.goToSupport(user, list)
                } ?: ScreenUtils.logMessage("fuser is empty")
            }, {})
            .bind()
    }

    fun openFlow() {
        navigationView.get()?.closeDrawer()
        navigator.startLoginFlow(null, ScreenRoutes.profile)
    }

    fun openHome() {
        navigationView.get()?.closeDrawer()
        navigator.goToHome()
    }

    fun processPendingNavigation() {
        // Without the screen tagged "MAIN_CONTROLLER_TAG", the parameters stay in the holder and
        // are routed later via onMainScreenShown.
        if (!navigator.hasScreenWithTag("MAIN_CONTROLLER_TAG")) {
            return
        }

        // Allow barcode scanner to handle QR code
        if (routingParametersContainer.contains() &&
            navigator.isInBackStack(QrBarcodeScannerController::class)
        ) {
            // With a pending parameter and the scanner in the back stack, the user is asked first
            // instead of being navigated away from the scanner.
            view.showLeaveInStoreDialog()
        } else {
            routePendingDeeplink()
        }
    }

    /**
     * Pops the top screen, then routes whatever is pending without the scanner check that
     * processPendingNavigation makes.
     */
    fun onBackFromDeeplink() {
        navigator.goBack()
        routePendingDeeplink()
    }

    private fun routePendingDeeplink() {
        // Every type except 7 is removed before routing, so a parameter is acted on at most once;
        // type 7 stays, which makes processPendingNavigation show the dialog again while the
        // scanner is in the back stack.
        if (routingParametersContainer.contains()) {
            val parameters = routingParametersContainer.get()
            // type 7 (barcode scanner) is kept until the scanner consumes it
            if (parameters.type != 7) {
                routingParametersContainer.clear()
            }

            val productScreenSource =
                parameters.replace

            // Branches are tested in order and only the first match runs; a type whose required
            // fields are missing (for example type 2 with a null id) or an unlisted type navigates
            // nowhere but is still cleared.
            when {
                parameters.type == 2 && parameters.id != null -> {
                    navigator.goToProduct(
                        productId = parameters.id,
                        impressionSource = ProductSource.Deeplink
                    )
                }
                parameters.type == 1 && parameters.id != null -> {
                    // The product id is passed as an empty string, and the parameter's replace
                    // field is what sets isOffline.
                    navigator.goToOrderDetails(
                        orderId = parameters.id,
                        productId = "",
                        showDialog = parameters.singleTop,
                        pushwooshEvent = parameters.tag,
                        isOffline = productScreenSource
                    )
                }
                parameters.type == 3 -> {
                    navigator.goToListing(parameters.id, filter = parameters.target)
                }
                parameters.type == 8 -> {
                    navigator.goToMyOrders()
                }
                parameters.type == 4 -> {
                    navigator.goToCart(false)
                }
                parameters.type == 5 -> {
                    navigator.goToCatalog()
                }
                parameters.type == 6 -> {
                    navigator.goToInviteFriend()
                }
                parameters.type == 9 -> {
                    navigator.goToFavorites()
                }
                parameters.type == 10 -> {
                    // Types 10 to 12 branch on whether a stored user exists: 10 goes to profile or
                    // home, 11 to home or the login modal, and 12 to home or complete-profile.
                    if (userPreferences.user != null) {
                        navigator.goToProfile()
                    } else {
                        navigator.goToHome()
                    }
                }
                parameters.type == 11 -> {
                    if (userPreferences.user != null) {
                        navigator.goToHome()
                    } else {
                        navigator.startLoginFlow(null, ScreenRoutes.loginModal())
                    }
                }
                parameters.type == 12 -> {
                    if (userPreferences.user != null) {
                        navigator.goToHome()
                    } else {
                        navigator.goToCompleteProfile()
                    }
                }
                parameters.type == 13 -> {
                    navigator.goToLoyaltyProfile(parameters.flag)
                }
                parameters.type == 14 && parameters.id != null && parameters.data != null -> {
                    navigator.goToAddReview(
                        parameters.id,
                        parameters.data,
                        parameters.flag,
                        userPreferences.user?.firstName.orEmpty(),
                        userPreferences.user?.lastName.orEmpty()
                    )
                }
                parameters.type == 15 -> {
                    val source = parameters.extra

                    // When extra is set, support opens with that source and an empty third
                    // argument; otherwise it falls back to the cart-based support flow.
                    if (source != null) {
                        userPreferences.getAuthToken()
                            ?.let {
                                navigator.goToSupport(it, source, "")
                            } ?: ScreenUtils.logMessage("fuser is empty")
                    } else {
                        openSupportWithCartItems()
                    }
                }
                parameters.type == 7 -> {
                    navigator.goToBarcodeScanner()
                }
                parameters.type == 16 -> {
                    parameters.query?.let { navigator.navigateToWebView(it) }
                }
                parameters.type == 17 -> {
                    // query is used as the base URL, and currency, device language, token (empty
                    // if absent) and gender key are appended before the web view opens with
                    // needToProceed set.
                    parameters.query?.let { bucket ->
                        navigator.navigateToWebView(
                            url = ApiUrlBuilder.fromBaseUrl(bucket)
                                .addQuery("Currency", userPreferences.currency.key)
                                .addQuery("language", Locale.getDefault().language)
                                .addQuery("fuser", userRepository.getToken().get() ?: "")
                                .addQuery("gender", GenderMapper.toKey(userPreferences.getPersonalizationGender()))
                                .build(),
                            needToProceed = true
                        )
                    }
                }
                parameters.type == 18 -> {
                    navigator.goToSettings()
                }
                parameters.type == 19 -> {
                    // Booking is only reachable in a priority country; elsewhere type 19 does
                    // nothing, and a signed-out user is sent to login with an empty route.
                    if (isPriorityCountry(userPreferences.getCountry().name)) {
                        if (userRepository.isLoggedIn()) {
                            navigator.goToBooking()
                        } else {
                            navigator.startLoginFlow(null, "")
                        }
                    }
                }
                // id must pass TextValidator.hasText, so a null or blank reservation id falls
                // through without navigating.
                parameters.type == 20 && TextValidator.hasText(parameters.id) -> {
                    navigator.goToReservationDetails(parameters.id.orEmpty())
                }
            }
        }
    }

    fun checkRoutingParameters(isFirstOpening: Boolean) {
        // Calls within 100 ms of the last run are dropped; a run at 1000 ms blocks a call at 1050
        // ms, while a call at 1100 ms runs because 100 is not less than 100.
        if (DateTime.now().millis - lastCheckTime < 100) {
            return
        }
        lastCheckTime = DateTime.now().millis

        // Each parser's errors are logged and turned into an empty completion, so one failing
        // parser cannot cancel the merged stream.
        val allRequests = parsers.map { parser ->
            parser.observeEvents()
                .doOnError { throwable ->
                    Timber.e(throwable)
                }
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
        }

        // first parsed routing parameter, 10s timeout
        Maybe.merge(allRequests)
            .timeout(10, TimeUnit.SECONDS)
            .firstElement()
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { value ->
                routingParametersContainer.set(value)
                // Only a successful parse stores the parameter and clears the intent, so the same
                // launch data is not parsed again.
                view.clearIntent()
            }
            .doAfterTerminate {
                // This runs after success, empty completion or a swallowed timeout alike, so
                // app-open tracking and pending navigation happen even when no parser produced a
                // value.
                if (isFirstOpening) {
                    mainActivityOpenActionsUsecase.trackAppOpen()
                }

                // Also routes a parameter stored earlier when this run found nothing new.
                processPendingNavigation()
            }
            .ignoreElement()
            .subscribe()
            .bind()
    }

    fun openMenuLogin() {
        navigationView.get()?.closeDrawer()
        navigator.startLoginFlow(null, ScreenRoutes.menuLogin())
    }

    fun openCompleteProfile() {
        navigationView.get()?.closeDrawer()
        navigator.goToCompleteProfile()
    }

    fun openQrCode() {
        // The drawer closes after the QR screen is pushed, and it also closes when that screen is
        // already showing.
        if (!navigator.isShowing(QRCodeController::class)) {
            navigator.goToQrCode(true)
        }
        navigationView.get()?.closeDrawer()
    }
}
