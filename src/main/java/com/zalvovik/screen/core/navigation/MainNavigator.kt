/*
 * Implements Navigator by turning each request into a Conductor router transaction or an Android
 * intent started from the activity. Most screens are pushed with default handlers; dialog-like
 * screens go through pushDialog so the screen below stays drawn, and the main screen is kept as a
 * tagged root that openMain either pops back to or rebuilds. External actions (mail, maps, phone,
 * the app's own links) go through startIntent, which turns a missing handler into a toast. Support
 * pages are built from the environment's site URL in the preferences and opened in the in-app web
 * view.
 */
package com.zalvovik.screen.core.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.support.v4.content.FileProvider
import android.widget.Toast
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.Email
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.filterpayload.CategoryFilterPayloadKey
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.address.view.controller.AddressEditController
import com.zalvovik.screen.auth.signin.view.controller.AuthController
import com.zalvovik.screen.auth.signup.view.controller.SignUpController
import com.zalvovik.screen.becomemember.view.BecomeMemberController
import com.zalvovik.screen.barcode.BarcodeController
import com.zalvovik.screen.cart.view.controller.CartController
import com.zalvovik.screen.instore.view.controller.InStoreOnboardingController
import com.zalvovik.screen.invitefriend.view.controller.InviteFriendController
import com.zalvovik.screen.legal.LegalController
import com.zalvovik.screen.notifications.NotificationsController
import com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController
import com.zalvovik.screen.rateus.RateUsDialogController
import com.zalvovik.screen.reviews.add.view.AddReviewController
import com.zalvovik.screen.categorytree.view.CategoryTreeController
import com.zalvovik.screen.developer.DeveloperController
import com.zalvovik.screen.developer.abtesting.AbTestingController
import com.zalvovik.screen.instorereceipt.view.InStoreReceiptController
import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksController
import com.zalvovik.screen.merchant.view.MerchantController
import com.zalvovik.screen.photogallery.view.PhotoGalleryController
import com.zalvovik.screen.productdescription.ProductDescriptionController
import com.zalvovik.screen.reservationdetails.view.controller.ReservationDetailsController
import com.zalvovik.screen.recentproducts.view.controller.RecentProductsController
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationController
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener
import com.zalvovik.screen.catalog.view.CatalogController
import com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController
import com.zalvovik.screen.confirmation.view.ConfirmationController
import com.zalvovik.screen.countries.view.controller.CountriesController
import com.zalvovik.screen.currencies.view.controller.CurrenciesController
import com.zalvovik.screen.extraten.view.controller.ExtraTenDialogListener
import com.zalvovik.screen.extraten.view.controller.ExtraTenPercentDiscountDialog
import com.zalvovik.screen.filter.colors.view.ChooseColorFilterController
import com.zalvovik.screen.filter.filters.view.FilterController
import com.zalvovik.screen.filter.subcategories.view.SubcategoriesController
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.info.InfoController
import com.zalvovik.screen.info.delivery.DeliveryInfoController
import com.zalvovik.screen.info.InfoType
import com.zalvovik.screen.listing.view.ListingController
import com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsController
import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController
import com.zalvovik.screen.main.main.view.MainController
import com.zalvovik.screen.offline.store.GeoCoordinate
import com.zalvovik.screen.offline.store.OfflineStoreController
import com.zalvovik.screen.offline.store.dialog.MyStoreConfirmationController
import com.zalvovik.screen.optin.view.OptInController
import com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController
import com.zalvovik.screen.orders.container.view.OrdersContainerController
import com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController
import com.zalvovik.screen.payment.paypal.view.PaypalPaymentController
import com.zalvovik.screen.payment.points.view.PointsPaymentController
import com.zalvovik.screen.payment.stripe.view.StripePaymentController
import com.zalvovik.screen.paymentaddress.presenter.PaymentAddressType
import com.zalvovik.screen.paymentaddress.view.controller.ChoosePaymentAddressController
import com.zalvovik.screen.pickgender.view.PickGenderController
import com.zalvovik.screen.points.CongratulationsPointsDialog
import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.product.view.controller.OneHourDialog
import com.zalvovik.screen.product.view.controller.OneHourDialogListener
import com.zalvovik.screen.product.view.controller.ProductController
import com.zalvovik.screen.profile.qr.view.QRCodeController
import com.zalvovik.screen.profile.restorepassword.RestorePasswordController
import com.zalvovik.screen.profile.scanner.view.StoreConfirmationController
import com.zalvovik.screen.profile.scanner.view.StoreConfirmationListener
import com.zalvovik.screen.profile.settings.view.SettingsController
import com.zalvovik.screen.search.view.controller.SearchController
import com.zalvovik.screen.selectstore.view.SelectStoreController
import com.zalvovik.screen.splash.view.SplashController
import com.zalvovik.screen.stores.view.controller.ChooseLocalStoreController
import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderController
import com.zalvovik.screen.tracking.TrackingController
import com.zalvovik.screen.webview.WebViewController
import com.zalvovik.screen.wheel.view.controller.WheelController
import com.zalvovik.screen.wheelfaq.WheelFaqController
import com.zalvovik.screen.wishlist.main.MainWishlistsController
import com.zalvovik.utils.KeyboardUtils
import java.io.IOException
import kotlin.reflect.KClass
import org.joda.time.DateTime

/**
 * The app's navigation: every screen opens through the activity's Conductor router. The router
 * is read at each call, because this navigator is built while the activity injects itself, before
 * the router is attached.
 */
class MainNavigator(
    private val activity: MainActivity,
    private val appPrefs: AppPreferences
) : Navigator {

    /**
     * Every method below goes through this getter, so none of them should run before the activity
     * has attached its router.
     */
    private val router: Router
        get() = activity.router

    /**
     * tag goes straight onto the transaction; with null the screen cannot later be found by
     * getControllerWithTag, popToTag or hasScreenWithTag.
     */
    private fun push(controller: Controller, tag: String? = null) {
        router.pushController(RouterTransaction.with(controller).tag(tag))
    }

    /**
     * Dialog-like screens keep the screen below them on show.
     */
    private fun pushDialog(controller: Controller) {
        // SimpleSwapChangeHandler(false) switches with no animation and does not remove the view
        // it leaves, and the same kind is set for the pop, so both showing and closing the dialog
        // are instant.
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(SimpleSwapChangeHandler(false))
            .popChangeHandler(SimpleSwapChangeHandler(false)))
    }

    /**
     * Conductor's setRoot replaces the whole backstack with this one screen, destroying every
     * screen that was open.
     */
    private fun setRoot(controller: Controller, tag: String? = null) {
        router.setRoot(RouterTransaction.with(controller).tag(tag))
    }

    /**
     * The last backstack entry is the visible screen; this is null when the backstack is empty,
     * and the is-checks in the callers are then false.
     */
    private fun topController(): Controller? = router.backstack.lastOrNull()?.controller()

    private fun openProduct(parameters: OpenProductParameters) {
        push(ProductController(parameters))
    }

    private fun openMain(openOnLoyalty: Boolean = false) {
        // The main screen stays the root under every screen opened from it.
        if (!openOnLoyalty && router.getControllerWithTag(MAIN_CONTROLLER_TAG) != null) {
            // Pops every screen above the existing main screen instead of building a new one, so
            // that instance and its state are kept.
            router.popToTag(MAIN_CONTROLLER_TAG)
        } else {
            // Reached when no main screen is tagged yet, or whenever openOnLoyalty is true; the
            // new MainController then replaces the whole backstack, even an existing main screen.
            setRoot(MainController(openOnLoyalty), MAIN_CONTROLLER_TAG)
        }
    }

    /**
     * Short toast on the activity, used for shown errors and for intents no app can handle.
     */
    private fun toast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

    private fun startIntent(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; it is shown by its message, or by the
            // intent's own text when the message is null. Other exceptions from startActivity
            // propagate.
            toast(e.message ?: intent.toString())
        }
    }

    /**
     * Home opens the loyalty profile without its history; goToLoyaltyProfileHistory opens the same
     * screen with it.
     */
    override fun goToHome() = push(LoyaltyProfileController(false))

    override fun goToStores() = push(ChooseLocalStoreController())

    /**
     * Login with no flow and an empty screen type; the overload below passes the caller's type,
     * and startLoginFlow passes a flow as well.
     */
    override fun goToLogin() = push(AuthController(null, ""))

    override fun goToSearch() = push(SearchController())

    override fun goToFavorites() = push(MainWishlistsController())

    /**
     * The profile entry opens the get-points screen.
     */
    override fun goToProfile() = push(LoyaltyGetPointsController())

    override fun goToSettings() = push(SettingsController())

    // one screen closes (a screen's own back, a flow's failure), or the app with its last: the screen's back handling
    // is what calls it (the cart's, the card payment's), so asking the router to handle back would call it again
    override fun goBack() {
        // A backstack size of 1 means only the root is left, so finishing the activity stands in
        // for popping it.
        if (router.backstackSize > 1) router.popCurrentController() else activity.finish()
    }

    /**
     * Tab 0 goes back to the main screen as it is; any other number rebuilds it on loyalty, e.g.
     * navigateToTab(2) calls openMain(true) and so setRoot.
     */
    override fun navigateToTab(tab: Int) = openMain(tab != 0)

    override fun goToScreen(controller: Controller) = push(controller)

    /**
     * Shown as a dialog, so the store list stays visible beneath the confirmation.
     */
    override fun showStoreConfirmation(store: StoreItem, listener: MyStoreConfirmationController.Listener) =
        pushDialog(MyStoreConfirmationController(store, listener))

    override fun showScannerStoreConfirmation(store: StoreItem, listener: StoreConfirmationListener) =
        pushDialog(StoreConfirmationController(store, listener))

    /**
     * Opens the product by the feed item's id alone, with no preloaded model, unlike the
     * PreloadedProductModel overload below.
     */
    override fun goToProduct(
        item: FeedItem,
        impressionSource: ProductSource,
        categoryId: String?,
        sourceCategoryTitle: String?,
        position: Int?,
        isTemplate: Boolean,
        listingId: String?,
        bucketId: String?,
        isForPoints: Boolean
    ) = openProduct(OpenProductParameters(productId = item.id, impressionSource = impressionSource,
        sourceCategoryTitle = sourceCategoryTitle, productPosition = position,
        listingId = listingId, bucketId = bucketId, isForPoints = isForPoints))

    /**
     * The controller takes the listener first and the cart item id last, an order unlike this
     * method's parameters.
     */
    override fun showCartRemovalConfirmation(
        cartType: PurchaseType,
        cartItemId: String,
        addToWishlist: Boolean,
        listener: CartRemovalConfirmationListener
    ) = pushDialog(CartRemovalConfirmationController(listener, addToWishlist, cartType, cartItemId))

    /**
     * Filter with no category; the three-argument overload further down also passes the category
     * id and title.
     */
    override fun goToFilter(filterKey: FilterPayloadKey) = push(FilterController(filterKey, null, null))

    override fun goToInfoController(type: InfoType, buttonText: String, productId: String?) =
        push(InfoController(type, buttonText, productId))

    override fun goToColorFilter(filterKey: FilterPayloadKey, duration: String, type: String) =
        push(ChooseColorFilterController(filterKey))

    override fun showEmail(email: Email) {
        // ACTION_SEND_MULTIPLE with the message/rfc822 type targets mail apps and allows several
        // attachments; each file is shared as a content URI from the FileProvider whose authority
        // is the package name plus .fileprovider, so every attachment must lie in a path that
        // provider exposes, or getUriForFile throws.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email.address))
            .putExtra(Intent.EXTRA_SUBJECT, email.subject)
            .putExtra(Intent.EXTRA_TEXT, email.body)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(email.attachments.map { FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", it) }))
        // Wrapped in a chooser titled with the subject and started through startIntent.
        startIntent(Intent.createChooser(intent, email.subject))
    }

    override fun goToInStoreReceipt(transactionId: StringValue) = push(InStoreReceiptController(transactionId))

    /**
     * AlsoBought recommendations are reported as also-bought products; every other
     * RecommendationType counts as similar products. Both sources carry the recommended product's
     * id and the id of the product it was shown from.
     */
    override fun goToRecommendedProduct(
        product: ProductModel,
        fromProductId: String,
        bucketId: String?,
        listingId: String?,
        type: RecommendationType
    ) = openProduct(OpenProductParameters(productId = product.id,
        impressionSource = if (type == RecommendationType.AlsoBought) ProductSource.AlsoBoughtProducts(product.id, fromProductId)
            else ProductSource.SimilarProducts(product.id, fromProductId),
        sourceCategoryTitle = null, productPosition = null, listingId = listingId, bucketId = bucketId))

    /**
     * Flow screens receive the FlowId and whether they open the flow, and each payment controller
     * is built from them plus its own ids.
     */
    override fun goToChoosePaymentMethod(flowId: FlowId, isFlowStart: Boolean) = push(ChoosePaymentMethodController(flowId, isFlowStart))

    override fun goToStripePayment(flowId: FlowId, isFlowStart: Boolean, orderId: String) =
        push(StripePaymentController(flowId, isFlowStart, orderId))

    override fun goToKlarnaPayment(flowId: FlowId, isFlowStart: Boolean, sourceId: String, orderId: String) =
        push(KlarnaWebViewPaymentController(flowId, isFlowStart, sourceId, orderId))

    /**
     * A new or mode-specific address form; editing an existing address goes through
     * goToEditAddress.
     */
    override fun showAddressForm(flowId: FlowId?, isFlowStart: Boolean, mode: AddressMode) =
        push(AddressEditController(flowId, isFlowStart, mode))

    override fun goToConfirmation(flowId: FlowId, isFlowStart: Boolean, fetch: Boolean) =
        push(ConfirmationController(flowId, isFlowStart))

    /**
     * Editing reuses the same editor in Edit mode with the address id, and never as a flow start.
     */
    override fun goToEditAddress(flowId: FlowId?, address: AddressItem) =
        push(AddressEditController(flowId, false, AddressMode.Edit, address.id))

    // a points-only cart's payment (its callers: checkout's points branch, the address picked for it)
    override fun goToPointsPayment(flowId: FlowId) = push(PointsPaymentController(flowId))

    /**
     * selectedItem is the index in images of the picture shown first.
     */
    override fun goToPhotoGallery(images: List<String>, selectedItem: Int) = push(PhotoGalleryController(images, selectedItem))

    /**
     * The preloaded model is passed both as the product id source and as preloadedProduct,
     * together with the list name and position for impressions.
     */
    override fun goToProduct(
        item: PreloadedProductModel,
        impressionSource: ProductSource,
        sourceCategoryTitle: String?,
        impressionList: String,
        position: Int?,
        isForPoints: Boolean,
        listingId: String?,
        bucketId: String?,
        extra: Boolean
    ) = openProduct(OpenProductParameters(productId = item.id, preloadedProduct = item,
        impressionSource = impressionSource, sourceCategoryTitle = sourceCategoryTitle, impressionList = impressionList,
        productPosition = position, listingId = listingId, bucketId = bucketId, isForPoints = isForPoints))

    /**
     * Parameters built by the caller are used exactly as given.
     */
    override fun goToProduct(parameters: OpenProductParameters, isLoading: Boolean, context: Boolean) =
        openProduct(parameters)

    /**
     * The only overload that sets isInStoreProduct; it opens with no list position and no bucket.
     */
    override fun goToProduct(
        productId: String,
        impressionSource: ProductSource,
        animated: Boolean,
        isInStoreProduct: Boolean,
        isForPoints: Boolean,
        sourceCategoryTitle: String?,
        listingId: String?
    ) = openProduct(OpenProductParameters(productId = productId, impressionSource = impressionSource,
        sourceCategoryTitle = sourceCategoryTitle, productPosition = null, listingId = listingId, bucketId = null,
        isInStoreProduct = isInStoreProduct, isForPoints = isForPoints))

    override fun showOneHourDialog(listener: OneHourDialogListener) = pushDialog(OneHourDialog(listener))

    override fun popToTag(tag: String) {
        // Pops every screen above the one with that tag; the Boolean Conductor returns, telling
        // whether the tag was found, is dropped.
        router.popToTag(tag)
    }

    /**
     * Product ids join with commas into one products parameter, e.g. ["a", "b"] gives
     * products=a,b; an empty list joins to an empty string, which openSupport leaves out.
     */
    override fun goToSupport(fuser: String, productIds: List<String>) =
        openSupport(fuser, "products" to productIds.joinToString(","))

    /**
     * A null storeId picks the store screen's no-argument constructor.
     */
    override fun navigateToOfflinePage(storeId: String?, model: Map<String, String>) =
        push(if (storeId == null) OfflineStoreController() else OfflineStoreController(storeId))

    /**
     * A null id or description is passed on as an empty string.
     */
    override fun goToProductDescription(productId: String?, description: String?) =
        push(ProductDescriptionController(description.orEmpty(), productId.orEmpty()))

    /**
     * Empty values are dropped by openSupport, e.g. section "" and order "42" give
     * support?fuser=…&order=42.
     */
    override fun goToSupport(fuser: String, section: String, orderId: String) =
        openSupport(fuser, "section" to section, "order" to orderId)

    override fun goToListing(
        categoryId: String?,
        title: String?,
        sourceTitle: String?,
        filter: FilterPayload?,
        duration: Boolean,
        replace: Boolean
    ) {
        val listing = ListingController(categoryId, title, sourceTitle, filter)
        if (replace) {
            // Replacing swaps the top screen for the listing, so back skips the screen it
            // replaced.
            router.replaceTopController(RouterTransaction.with(listing))
        } else {
            push(listing)
        }
    }

    // a product reported (the card's and the description's report button): the support page about that product
    override fun goToReportProduct(productId: String, fuser: String, user: User?) = openSupport(fuser, "product" to productId)

    override fun goToDeliveryInfo(buttonText: String, shippingCountry: String, shipDateMin: DateTime, shipDateMax: DateTime, price: LocalPriceItem?) =
        push(DeliveryInfoController(buttonText, shippingCountry, shipDateMax, shipDateMin, price))

    /**
     * Title as text; the overload taking an Int passes a string resource and an empty text title.
     */
    override fun navigateToWebView(url: String, title: String, needToProceed: Boolean) =
        push(WebViewController(url, title, needToProceed))

    override fun goToAddReview(basketId: String, entityId: String, canBeAnonymous: Boolean, firstName: String?, lastName: String?) =
        push(AddReviewController(basketId, entityId, canBeAnonymous, firstName, lastName))

    /**
     * A null productId reaches the controller as an empty string, while isOffline stays nullable.
     */
    override fun goToOrderDetails(
        orderId: String,
        productId: String?,
        screenType: Boolean,
        showDialog: Boolean,
        single: Boolean,
        pushwooshEvent: String?,
        isOffline: Boolean?
    ) = push(OrderDetailsController(orderId, productId.orEmpty(), showDialog, pushwooshEvent, isOffline))

    /**
     * setPackage keeps the link inside this app, so no other app's handler or chooser is offered;
     * if no activity here matches, startIntent shows a toast.
     */
    override fun goToDeepLink(url: String, isShown: Boolean) {
        // The app's own links open the activity again, where the link sources read them.
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
    }

    override fun goToCountries(countryId: String?, pickCountryMode: PhoneOrCountryMode, target: Controller) {
        val countries = CountriesController(countryId, pickCountryMode)
        // The picker holds the calling screen as its target controller.
        countries.targetController = target
        push(countries)
    }

    override fun navigateToWebView(url: String, title: Int, needToProceed: Boolean) =
        push(WebViewController(url, "", needToProceed, title))

    /**
     * The wheel's how-it-works pages, over the wheel, which they reload when the wheel can be spun.
     */
    override fun goToWheelFaq(wheelController: WheelController, wheelCanBeLaunched: Boolean) {
        val faq = WheelFaqController(wheelCanBeLaunched)
        faq.targetController = wheelController
        // Pushed as a dialog, so the wheel stays drawn beneath the pages.
        pushDialog(faq)
    }

    override fun showExtraTen(listener: ExtraTenDialogListener) = pushDialog(ExtraTenPercentDiscountDialog(listener))

    /**
     * Always the delivery address type, with the caller's entry point.
     */
    override fun goToChoosePaymentAddress(entryPoint: AddressEntryPoint, flowId: FlowId?, isFlowStart: Boolean) =
        push(ChoosePaymentAddressController(flowId, isFlowStart, PaymentAddressType.DELIVERY, entryPoint))

    /**
     * The two callbacks are handed straight to the store picker.
     */
    override fun goToSelectStore(onStoreSelected: (String) -> Unit, onSelectionCancelled: () -> Unit) = push(SelectStoreController(onStoreSelected, onSelectionCancelled))

    // the in-store scanner: in place of the in-store onboarding once its start is tapped, or over the main screen
    // (its scanner icon, the onboarding passed)
    override fun goToScanner(replaceTop: Boolean) =
        if (replaceTop) router.replaceTopController(RouterTransaction.with(QrBarcodeScannerController())) else goToBarcodeScanner()

    // The orders container: orders and reservations tabs in Germany, the orders list elsewhere.
    override fun goToMyOrders(forceScrollToActive: Boolean, source: Boolean) = push(OrdersContainerController())

    /**
     * The online cart: CartController's first argument is false here and true in goToOfflineCart.
     */
    override fun goToCart(isEditable: Boolean, animated: Boolean, clearSelection: Boolean) =
        push(CartController(false, animated))

    /**
     * Coordinates are written with Kotlin's default Double text, e.g. geo:52.52,13.405, and any
     * app handling ACTION_VIEW for geo URIs may open it.
     */
    override fun showStoreLocation(coordinate: GeoCoordinate) =
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${coordinate.latitude},${coordinate.longitude}")))

    override fun goToMain() = openMain()

    override fun finishFlowWithSuccessfulOrder(flowId: FlowId) {
        // A payment flow's end: its screens close back to the main screen with the successful
        // order over it, and its component is dropped.
        activity.getFlow().releaseFlow(flowId)
        // openMain runs first, so the successful-order screen is pushed on the main screen and not
        // on the closed flow's screens.
        openMain()
        goToSuccessfulOrder(flowId)
    }

    override fun goToSignUp(flowId: FlowId?, screenType: String) = push(SignUpController(flowId, screenType, false))

    override fun goToPaypalPayment(flowId: FlowId, isFlowStart: Boolean, orderId: String) =
        push(PaypalPaymentController(flowId, isFlowStart, orderId))

    override fun goToBecomeMember(flowId: FlowId, isFlowStart: Boolean, asRoot: Boolean) {
        // asRoot replaces the whole backstack with the become-member screen instead of stacking
        // it.
        if (asRoot) setRoot(BecomeMemberController(flowId, isFlowStart)) else push(BecomeMemberController(flowId, isFlowStart))
    }

    override fun showError(error: String) = toast(error)

    // from the filter's category row (FilterPresenter.onCategoryClick) the subcategory picker over that category's filter
    override fun goToSubcategories(categoryId: String, categoryTitle: String) = if (topController() is FilterController)
        /**
         * Any other top screen gets the category tree instead, built from the same id and title.
         */
        push(SubcategoriesController(CategoryFilterPayloadKey(categoryId), categoryId, categoryTitle)) else push(CategoryTreeController(categoryId, categoryTitle))

    /**
     * forceRefresh is passed as the cart controller's second argument, where goToCart passes
     * animated.
     */
    override fun goToOfflineCart(forceRefresh: Boolean) = push(CartController(true, forceRefresh))

    override fun goToCatalog(forceRefreshSearch: Boolean, isReplacement: Boolean) {
        if (isReplacement) {
            // Replacing swaps the top screen for the catalog rather than stacking it.
            router.replaceTopController(RouterTransaction.with(CatalogController()))
        } else {
            push(CatalogController())
        }
    }

    // the top screen, or a screen it hosts (My orders: the orders list inside the orders container)
    override fun <T : Any> isShowing(type: KClass<T>): Boolean = type.isInstance(topController()) ||
        topController()?.childRouters?.any { r -> r.backstack.any { type.isInstance(it.controller()) } } == true

    /**
     * Looks through the whole backstack of the activity's router, unlike isShowing, but not into
     * child routers.
     */
    override fun isInBackStack(type: KClass<out Controller>): Boolean =
        router.backstack.any { type.isInstance(it.controller()) }

    override fun goToFilter(filterKey: FilterPayloadKey, categoryId: String?, categoryTitle: String?) =
        push(FilterController(filterKey, categoryId, categoryTitle))

    // from the splash the opt-in becomes the root, as BecomeMember does; after a sign-in it opens over it
    override fun goToOptInScreen(flowId: FlowId?) {
        // With no flow given, a new onboarding flow is created for the opt-in screen.
        val optIn = OptInController(flowId ?: activity.getFlow().createOnboardingFlow())
        if (topController() is SplashController) setRoot(optIn) else push(optIn)
    }

    override fun goToPickGender(flowId: FlowId, needToShowOptInCheckbox: Boolean, override: Boolean) =
        push(PickGenderController(flowId, needToShowOptInCheckbox))

    override fun goToMerchant(merchantId: String) = push(MerchantController(merchantId))

    override fun goToLoyaltyProfile(showHistory: Boolean) = push(LoyaltyProfileController(showHistory))

    override fun clearBackStack() {
        router.popCurrentController()
    }

    override fun goToTracking(orderId: String) = push(TrackingController(orderId))

    override fun goToQrCode(inStack: Boolean) {
        // Out of the stack, the QR screen takes the top screen's place, so back does not return to
        // it.
        if (inStack) push(QRCodeController()) else router.replaceTopController(RouterTransaction.with(QRCodeController()))
    }

    override fun closeScreen() {
        // Pops the top screen without the backstack-size check that goBack and dismissDialog make.
        router.popCurrentController()
    }

    /**
     * Sign-up without a flow, with its last argument true, where goToSignUp passes false.
     */
    override fun goToSignUpForLoyalty(screenType: String) = push(SignUpController(null, screenType, true))

    override fun goToLogin(screenType: String) = push(AuthController(null, screenType))

    override fun hideKeyboard() = KeyboardUtils.hideKeyboard(activity)

    override fun goToRestorePassword(email: String) = push(RestorePasswordController(email))

    /**
     * The whole backstack is replaced by the splash, which starts a new onboarding flow.
     */
    override fun restartFromSplash() = setRoot(SplashController(activity.getFlow().createOnboardingFlow()))

    override fun goToSupport(fuser: String) = openSupport(fuser)

    /**
     * True only for a screen pushed or set with that tag, such as MAIN_CONTROLLER_TAG.
     */
    override fun hasScreenWithTag(tag: String): Boolean = router.getControllerWithTag(tag) != null

    /** A just-created user's onboarding ends on the main screen under the first points' congratulation. */
    override fun goToMainWithCongratulation() {
        openMain()
        // Pushed after openMain so it lands on the main screen; openMain's setRoot would otherwise
        // discard it.
        pushDialog(CongratulationDialogController())
    }

    @Throws(IOException::class)
    override fun callPhone(phone: String) {
        // The string is parsed as the URI itself, so callers must pass the scheme, e.g. tel:
        // followed by the number; ACTION_VIEW then opens the dialer rather than placing a call.
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(phone)))
    }

    override fun goToDeveloper() = push(DeveloperController())

    /**
     * Reservation details opened with false and no third value.
     */
    override fun goToReservationDetails(reserveId: String) = push(ReservationDetailsController(reserveId, false, null))

    override fun goToRecentProducts() = push(RecentProductsController()) // the search screen's "view more" of the recently viewed

    override fun goToAbTesting() = push(AbTestingController())

    override fun goToOfflineStore() = push(OfflineStoreController())

    /**
     * Shown as a dialog, leaving the current screen drawn beneath it.
     */
    override fun showRateUsDialog() = pushDialog(RateUsDialogController())

    override fun dismissDialog() {
        // A dialog shown over the root (an alert, not a screen) leaves the backstack as it is.
        if (router.backstackSize > 1) {
            router.popCurrentController()
        }
    }

    override fun goToLoyaltyProfileHistory() = push(LoyaltyProfileController(true))

    override fun goToInviteFriend() = push(InviteFriendController())

    override fun goToBarcode() = push(BarcodeController())

    /**
     * The scanner pushed over the current screen; goToScanner uses it when it is not replacing the
     * top screen.
     */
    override fun goToBarcodeScanner() = push(QrBarcodeScannerController())

    override fun goToLegal() = push(LegalController())

    override fun goToNotifications() = push(NotificationsController())

    override fun goToBooking() = push(InStoreOnboardingController())

    override fun goToCompleteProfile() = push(SignUpController(null, "", false))

    override fun startLoginFlow(flowId: FlowId?, screenType: String) = push(AuthController(flowId, screenType))

    override fun goToSuccessfulOrder(flowId: FlowId) = push(SuccessfulOrderController(flowId))

    override fun showCurrencyPicker(target: Controller?) {
        val currencies = CurrenciesController()
        // target may be null, leaving the picker with no target controller.
        currencies.targetController = target
        push(currencies)
    }

    /**
     * pointsEarned is handed to the dialog for display.
     */
    override fun showLootboxCongratsDialog(pointsEarned: Int) = pushDialog(CongratulationsPointsDialog(pointsEarned))

    override fun openPointsInfo() = push(LoyaltyHowItWorksController())

    /**
     * Support is the shop site's support page, told who asks and about what.
     */
    private fun openSupport(fuser: String, vararg about: Pair<String, String>) {
        // The path is joined by plain concatenation, so the environment's site URL must end with a
        // slash for support to be its own segment.
        val url = Uri.parse(appPrefs.fmEnvironment.getSiteUrl() + "support").buildUpon()
            .appendQueryParameter("fuser", fuser)
        // fuser is always added, even when empty, while pairs with an empty value are skipped;
        // values are URL-encoded, e.g. ("section" to "", "order" to "7") gives
        // support?fuser=u1&order=7.
        about.filter { it.second.isNotEmpty() }.forEach { url.appendQueryParameter(it.first, it.second) }
        // Opened in the in-app web view titled with the drawer's support label and needToProceed
        // false.
        push(WebViewController(url.build().toString(), activity.getString(R.string.drawer_support), false))
    }

    companion object {
        /**
         * Tag set on the main screen by openMain and looked up by openMain's pop, popToTag and
         * hasScreenWithTag callers.
         */
        const val MAIN_CONTROLLER_TAG = "MAIN_CONTROLLER_TAG"
    }
}
