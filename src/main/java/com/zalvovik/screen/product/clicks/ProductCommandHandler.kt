/*
 * Turns each product-screen command into a single reply message for the screen's update loop,
 * using repositories, use cases, analytics, performance traces, the navigator or the screen view.
 * The handle method first checks commands that need data or timers and answers each with its own
 * result message. If none of those match, it tries three builders in a fixed order: background
 * callbacks on the io scheduler, then navigator actions, then view actions, both on the main
 * thread. All three builders reply with Idle. A command that no branch accepts makes handle throw,
 * so each new command type must be added to exactly one branch.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.data.auth.login.ProductItemMapper
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.data.cloud.event.ProductRequestParams
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.NotificationRepository
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.StockRepository
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.CartLoyaltyBalance
import com.zalvovik.domain.factory.store.CartAddUseCase
import com.zalvovik.domain.factory.store.ProductRequestUseCase
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.core.paging.NoOpCommand
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow
import com.zalvovik.screen.info.InfoType
import com.zalvovik.screen.product.clicks.ProductCommands.*
import com.zalvovik.screen.product.clicks.ProductMessages.*
import com.zalvovik.screen.prompt.onehour.OneHourPrompts
import com.zalvovik.screen.product.model.ProductSummary
import com.zalvovik.screen.product.view.ProductScreenView
import com.zalvovik.screen.product.view.controller.OneHourDialogListener
import com.zalvovik.screen.reviews.ReviewListSource
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * Holds only injected collaborators and keeps no state of its own between calls, so one instance
 * can serve every command of a product screen.
 */
class ProductCommandHandler(
    private val userPreferences: SessionStore,
    private val userRepository: AuthRepository,
    private val appPrefs: AppPreferences,
    private val wishlistRepository: SellerRepository,
    private val getCurrentPointsUseCase: CartLoyaltyBalance,
    private val resourceManager: ResourceManager,
    private val getCommentUseCase: ReviewListSource,
    private val feedItemToProductModelMapper: ProductItemMapper,
    private val preferredCategoryRepository: NotificationRepository,
    private val addToCartUseCase: CartAddUseCase,
    private val getProductUseCase: ProductRequestUseCase,
    private val oneHourValidator: OneHourPrompts,
    private val navigator: Navigator,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val analytics: AnalyticsTracker,
    private val instantPaymentFlowStarter: InstantOrderFlow.ProductFlowStarter,
    private val offlineReservationFlowStarter: OfflineReservationFlow.ReservationStarter,
    private val storeRepository: ProductRepository,
    private val performanceTracer: PerformanceTraces,
    private val sizesRepository: StockRepository
) {
    /**
     * Returns from the first matching branch, because each ofType block ends with a return that
     * exits handle itself; branch order therefore decides which handler wins. The view parameter
     * receives a function that draws on the screen, and the caller decides when and whether that
     * function runs.
     */
    fun handle(
        cmd: Command,
        view: (((ProductScreenView)->Unit)->Unit)
    ): Single<Message> {
        cmd.ofType<LoadProductWishlistStateCmd> { (productId, isForPoints) ->
            // An empty result means the product is not in the wishlist
            return wishlistRepository.findWishlistItemId(productId, isForPoints)
                .map<Message> { wishlistItem -> OnWishlistStatusLoadedMsg(true, wishlistItem)}
                .switchIfEmpty(Single.just(OnWishlistStatusLoadedMsg(false, null)))
        }
        cmd.ofType<LoadReviewsCmd> { (productId) ->
            return getCommentUseCase.loadReviews(productId, 1)
                .map<Message> { OnReviewsLoadedMsg(it.items, it.totalCount) }
                .doOnSubscribe { performanceTracer.productCommentList.start() }
                .doOnError { performanceTracer.productCommentList.markFailure().stop() }
                .doOnSuccess { performanceTracer.productCommentList.markSuccess().stop() }
        }
        cmd.ofType<AddToWishlistCmd> { (productId, isForPoints, bucketId) ->
            return wishlistRepository.getItem(productId, isForPoints, bucketId).map { OnAddedToWishlistMsg(it.id) }
        }
        cmd.ofType<RemoveFromWishlistCmd> { (wishlistItemId) ->
            return wishlistRepository.delete(wishlistItemId).toSingleDefault(OnRemovedFromWishlistMsg)
        }
        cmd.ofType<UpdateCategoryViewTime> { (businessCategoryId, viewTime) ->
            return preferredCategoryRepository.scheduleNotification(businessCategoryId, viewTime).toSingleDefault(Idle)
        }
        cmd.ofType<ShowSoldOutCmd> {
            // Waits 250 ms and then replies Idle, so the update loop gets a message only after the
            // delay.
            return Completable.timer(250, TimeUnit.MILLISECONDS).toSingleDefault(Idle)
        }
        cmd.ofType<OpenLoginCmd> {
            // Replies with OnSuccessSheetTimerEnded three seconds after subscription.
            return Completable.timer(3, TimeUnit.SECONDS).toSingleDefault(OnSuccessSheetTimerEnded)
        }
        cmd.ofType<AddToCart> { (variantId, listingId, bucketId, isForWallet, amount, isOffline) ->
            return addToCartUseCase.addToCart(
                variantId,
                listingId,
                bucketId,
                isForWallet,
                if (isOffline) PurchaseType.Offline else PurchaseType.Online,
                amount
            ).toSingleDefault(OnAddedToCartMsg)
        }
        cmd.ofType<ReturnToListCmd> {
            // Reloads the remaining loyalty balance and passes the number on as-is.
            return getCurrentPointsUseCase.remainingBalance().map { OnUserPointsLoadedMsg(it) }
        }
        cmd.ofType<LoadProduct> {
            val productParams =
                ProductRequestParams(
                    it.productId,
                    it.listingId,
                    it.bucketId,
                    it.productEan,
                    it.merchantId
                )

            // When loadPoints is false, no balance request is made and the reply carries -1 as the
            // balance.
            val getPointsCmd = if (it.loadPoints) getCurrentPointsUseCase.remainingBalance() else Single.just(-1)
            val getFeedItemCmd =
                getProductUseCase.requestProduct(productParams)
                .doOnSubscribe { performanceTracer.productBasicInfo.start() }
                .doOnError { performanceTracer.productBasicInfo.markFailure().stop() }
                .doOnSuccess { performanceTracer.productBasicInfo.markSuccess().stop() }

            // Both requests run and are paired, so OnProductLoaded carries the balance and the
            // product from a single load.
            return zipToPair(getPointsCmd, getFeedItemCmd)
                .map { (points, product) -> points to product }
                .map { (points, product) -> OnProductLoaded(pointsBalance = points, product = product) }
        }
        cmd.ofType<ProductCommands.StartInstantPayment> {
            // The reply is sent once the flow starter's Completable finishes.
            return instantPaymentFlowStarter.startFlow(it.product, it.variant).toSingleDefault(OnInstantPaymentStarted)
        }
        cmd.ofType<ProductCommands.StartOfflineReservation> { (product, size, storeId, didAllowToStartAuth) ->
            return storeRepository.getById(storeId).flatMapCompletable {
                offlineReservationFlowStarter.startReservation(
                    product = product,
                    variant = size,
                    store = it,
                    newState = didAllowToStartAuth
                )
            }.toSingleDefault(OnOfflineReservationStarted)
        }
        cmd.ofType<ProductCommands.CheckSizesInCache> { (target, sizes) ->
            return sizesRepository.isAvailable(target, sizes)
                    .map { SizesChecked(it) }
        }

        when(cmd) {
            is ProductCommands.ShowLoadingCmd -> {
                // Answers with a paging-start message for the namespace string; nothing else is
                // touched.
                return Single.just(LoadPageMessage("SIMILAR_PRODUCTS_PAGING_NAMESPACE"))
            }

            is ProductCommands.ClearCartCmd -> {
                // Answers with a paging-start message for a different namespace string.
                return Single.just(LoadPageMessage("ALSO_BOUGHT_PAGING_NAMESPACE"))
            }
        }

        val callback = buildCallback(cmd)
        if (callback != null) {
            // fromCallable runs the callback on the io scheduler, and its Unit result is mapped to
            // Idle; an exception inside the callback becomes an error of the Single.
            return Single.fromCallable(callback)
                .subscribeOn(Schedulers.io())
                .map { Idle }
        }

        val navigatorAction = buildNavigatorAction(cmd)
        if (navigatorAction != null){
            // subscribeOn puts the navigator call on the Android main thread.
            return Single.fromCallable { navigatorAction.invoke(navigator) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }
        }

        val viewAction = buildViewAction(cmd)
        if (viewAction != null) {
            // The action is handed to the caller's view function on the main thread, and Idle is
            // returned right after it.
            return Single.fromCallable { view { viewAction.invoke(it) } }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map{ Idle }
        }

        // Reached only when no branch above matched the command.
        throw IllegalArgumentException("Cmd $cmd is not supported")
    }

    /**
     * Builds fire-and-forget side effects such as analytics, preferences and logging. It returns
     * null when the command is not one of these, which lets handle move on to the navigator
     * builder.
     */
    private fun buildCallback(cmd: Command): (()->Unit)? {
        // Reloading the product counts one more product card opening.
        cmd.ofType<ReloadProductCmd> { return { userPreferences.incrementProductOpenCount() } }
        // All share context fields are forwarded unchanged to the share tracking call.
        cmd.ofType<LogSharingChannelSelected> {
            return {
                analytics.trackProductShare(
                    it.product,
                    it.sharingChannel,
                    it.isInWishlist,
                    it.impressionSource,
                    it.impressionList,
                    it.productPosition,
                    it.sourceCategoryTitle
                )
            }
        }
        // Passes the command's list of viewed products to the repository's setItems.
        cmd.ofType<SendViewedProducts> { return { viewedFeedProductsRepository.setItems(it.viewedProducts) } }
        cmd.ofType<SendProductImpressionEventCmd> { (payload) -> return { analytics.trackProductImpression(payload) } }
        cmd.ofType<LogAddToWishlistEvent> { return { analytics.trackAddToWishlist(it.product) } }
        // Add-to-cart tracking and the instant-payment tracking below take the same ten fields in
        // the same order and differ only in the analytics call.
        cmd.ofType<LogAddToCartEvent> {
            return {
                analytics.trackAddToCart(
                    it.product,
                    it.selectedColor,
                    it.selectedSize,
                    it.impressionSource,
                    it.impressionList,
                    it.descriptionViewed,
                    it.guaranteeViewed,
                    it.productPosition,
                    it.sourceCategoryTitle,
                    it.paymentType
                )
            }
        }
        cmd.ofType<LogInstantPaymentStarted> { return {
            analytics.trackCheckoutProduct(
                it.product,
                it.selectedColor,
                it.selectedSize,
                it.impressionSource,
                it.impressionList,
                it.descriptionViewed,
                it.guaranteeViewed,
                it.productPosition,
                it.sourceCategoryTitle,
                it.paymentType
            )
        }
        }
        cmd.ofType<LogTrustProductEvent> { return { analytics.trackBlockView(ScreenRoutes.product, block = it.block) } }
        // Logs the command's throwable and emits nothing else to the screen.
        cmd.ofType<LogThrowableCommand> { return { ErrorUtils.logException(it.error) } }
        // Closing the screen stops the productDetails trace, ending the measurement of the product
        // screen.
        cmd.ofType<CloseScreenCmd> { return { performanceTracer.productDetails.stop() } }

        return null
    }
    
    /**
     * Uses a when over the command; the object commands RetryLoadCmd and OpenHelpCmd are matched
     * by equality, and all others by type. The returned lambda receives the view when handle's
     * view function calls it.
     */
    private fun buildViewAction(cmd: Command): ((ProductScreenView)->Unit)? {
        when(cmd) {
            is ProductCommands.ScrollToProductImage -> return { _ -> }
            is ProductCommands.ShowPickColorDialog -> return { view -> view.showPickColorDialog(cmd.colors) }
            is ProductCommands.ShowPickSizeDialog -> return { view -> view.showPickSizeDialog(cmd.sizes)}
            is ProductCommands.ShowShareDialog -> {
                return { view ->
                    view.showShareDialog(
                        ProductSummary(
                            cmd.productId,
                            cmd.productName,
                            cmd.productDescription,
                            cmd.productImage,
                            cmd.isByPoints
                        )
                    )
                }
            }
            is ProductCommands.ShowMessageCmd -> {
                // The resource id is turned into text when the action runs, and the offline flag
                // is passed along with it.
                return { view -> view.showMessage(resourceManager.getString(cmd.messageResId), cmd.isOffline) }
            }
            is ProductCommands.ShowEmptyStateCmd -> {
                return {
                    // The dialog is shown only when validate returns true, and it is opened
                    // through the injected navigator rather than through the view. On a timeout,
                    // the view captured here shows the error text.
                    if (oneHourValidator.validate()) {
                        navigator.showOneHourDialog(object : OneHourDialogListener {
                            override fun onTimeout() {
                                it.showError(resourceManager.getString(R.string.one_hour_apply_error))
                            }
                        })
                    }
                }
            }
            is ProductCommands.OpenSellerInfoCmd -> {
                return { view -> view.openSellerInfo() }
            }
            is ProductCommands.OpenGalleryCmd -> {
                return { view -> view.openGallery() }
            }
            is ProductCommands.OpenSpecsCmd -> {
                return { view -> view.openSpecs() }
            }
            // Ignores the view and only sends the change-amount analytics event.
            ProductCommands.RetryLoadCmd -> return {
                _ -> analytics.trackChangeAmount()
            }
            is ProductCommands.NavigateToOfflineMoreInfoCmd -> return { _ ->
                navigator.navigateToWebView("http://m.product-info.example/?s=pc&p=" + cmd.ean)
            }
            // Ignores the view and only tracks that more info was opened.
            ProductCommands.OpenHelpCmd -> return { _ -> analytics.trackMoreInfoOpened() }
        }

        return null
    }

    /**
     * Builds actions that run against the navigator, or returns null so handle can try the view
     * builder.
     */
    private fun buildNavigatorAction(cmd: Command): ((Navigator)->Unit)? {
        cmd.ofType<ProductCommands.OpenSizeGuideCmd> {
            // Opens the MONEY_BACK info screen with the add_to_cart string as its title.
            return {
                it.goToInfoController(
                    InfoType.MONEY_BACK,
                    resourceManager.getString(R.string.add_to_cart)
                )
            }
        }
        cmd.ofType<ProductCommands.GoToDeliveryDateScreen> { (info) ->
            return { navigator ->
                val toolbarTitle: String = resourceManager.getString(R.string.add_to_cart)
                val courierTitle = info.method
                val price = info.price
                // The dates are offsets from the current time: with minDays 2 and maxDays 5, the
                // screen gets a window from two to five days ahead. DateTime.now is read twice, so
                // the two instants can differ slightly.
                val startDateTimeInToday = DateTime.now().plusDays(info.minDays)
                val endDateTimeInToday = DateTime.now().plusDays(info.maxDays)
                navigator.goToDeliveryInfo(
                    buttonText = toolbarTitle,
                    shippingCountry = courierTitle,
                    shipDateMin = startDateTimeInToday,
                    shipDateMax = endDateTimeInToday,
                    price = price
                )
            }
        }
        cmd.ofType<ProductCommands.GoToBuyerProtection> { (id) ->
            return {
                // Same info controller as above, this time for BUYER_PROTECTION and with the id
                // from the command.
                it.goToInfoController(
                    InfoType.BUYER_PROTECTION,
                    resourceManager.getString(R.string.add_to_cart),
                    id
                )
            }
        }
        cmd.ofType<ProductCommands.GoToOtherProductCmd> {
            return { navigator ->
                analytics.trackRecommendation(it.type)
                navigator.goToRecommendedProduct(
                    feedItemToProductModelMapper.map(it.feed),
                    it.productId,
                    it.bucketId,
                    it.listingId,
                    it.type
                )
            }
        }
        cmd.ofType<GoToPhotosGallery> { (images, position) ->
            return { navigator -> navigator.goToPhotoGallery(images, position) }
        }
        cmd.ofType<ProductCommands.GoToDescriptionCmd> { (productId, description) ->
            return { navigator -> navigator.goToProductDescription(productId, description) }
        }
        cmd.ofType<ProductCommands.OpenCartCmd> {
            // Opens the cart with no arguments.
            return { it.goToCart() }
        }
        cmd.ofType<ProductCommands.GoToReportProduct> {
            // A null token is sent as an empty string. The user value is cast to User, and the
            // cast throws if the value is null or of another type.
            return { navigator -> navigator.goToReportProduct(it.productId, userRepository.getToken().get() ?: "", userRepository.getUser().get() as User) }
        }
        cmd.ofType<ProductCommands.OpenDeliveryCmd> {
            return { navigator ->
                navigator.clearBackStack()
                navigator.goToScanner(true)
            }
        }
        cmd.ofType<NoOpCommand> {
            // This command leaves the navigator untouched; it is a pure no-op.
            return { _ -> }
        }

        return null
    }
}
