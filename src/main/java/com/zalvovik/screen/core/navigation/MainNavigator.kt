package com.zalvovik.screen.core.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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

    private val router: Router
        get() = activity.router

    private fun push(controller: Controller, tag: String? = null) {
        router.pushController(RouterTransaction.with(controller).tag(tag))
    }

    /**
     * Dialog-like screens keep the screen below them on show.
     */
    private fun pushDialog(controller: Controller) {
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(SimpleSwapChangeHandler(false))
            .popChangeHandler(SimpleSwapChangeHandler(false)))
    }

    private fun setRoot(controller: Controller, tag: String? = null) {
        router.setRoot(RouterTransaction.with(controller).tag(tag))
    }

    private fun topController(): Controller? = router.backstack.lastOrNull()?.controller()

    private fun openProduct(parameters: OpenProductParameters) {
        push(ProductController(parameters))
    }

    private fun openMain(openOnLoyalty: Boolean = false) {
        // The main screen stays the root under every screen opened from it.
        if (!openOnLoyalty && router.getControllerWithTag(MAIN_CONTROLLER_TAG) != null) {
            router.popToTag(MAIN_CONTROLLER_TAG)
        } else {
            setRoot(MainController(openOnLoyalty), MAIN_CONTROLLER_TAG)
        }
    }

    private fun toast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

    private fun startIntent(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(e.message ?: intent.toString())
        }
    }

    override fun goToHome() = push(LoyaltyProfileController(false))

    override fun goToStores() = push(ChooseLocalStoreController())

    override fun goToLogin() = push(AuthController(null, ""))

    override fun goToSearch() = push(SearchController())

    override fun goToFavorites() = push(MainWishlistsController())

    override fun goToProfile() = push(LoyaltyGetPointsController())

    override fun goToSettings() = push(SettingsController())

    // one screen closes (a screen's own back, a flow's failure), or the app with its last: the screen's back handling
    // is what calls it (the cart's, the card payment's), so asking the router to handle back would call it again
    override fun goBack() {
        if (router.backstackSize > 1) router.popCurrentController() else activity.finish()
    }

    override fun navigateToTab(tab: Int) = openMain(tab != 0)

    override fun handleEvent(event: Controller) = push(event)

    override fun showStoreConfirmation(authorization: StoreItem, message: MyStoreConfirmationController.Listener) =
        pushDialog(MyStoreConfirmationController(authorization, message))

    override fun showScanner(location: StoreItem, listener: StoreConfirmationListener) =
        pushDialog(StoreConfirmationController(location, listener))

    override fun goToProduct(
        item: FeedItem,
        parameters: ProductSource,
        quantity: String?,
        tabType: String?,
        position: Int?,
        isTemplate: Boolean,
        listingId: String?,
        bucketId: String?,
        templateId: Boolean
    ) = openProduct(OpenProductParameters(productId = item.id, impressionSource = parameters,
        sourceCategoryTitle = tabType, productPosition = position,
        listingId = listingId, bucketId = bucketId, isForPoints = templateId))

    override fun showCartRemovalConfirmation(
        formatted: PurchaseType,
        value: String,
        tabPosition: Boolean,
        listener: CartRemovalConfirmationListener
    ) = pushDialog(CartRemovalConfirmationController(listener, tabPosition, formatted, value))

    override fun checkType(key: FilterPayloadKey) = push(FilterController(key, null, null))

    override fun goToInfoController(info: InfoType, title: String, meta: String?) =
        push(InfoController(info, title, meta))

    override fun showFilterKeyMessage(key: FilterPayloadKey, duration: String, type: String) =
        push(ChooseColorFilterController(key))

    override fun showEmail(email: Email) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email.address))
            .putExtra(Intent.EXTRA_SUBJECT, email.subject)
            .putExtra(Intent.EXTRA_TEXT, email.body)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(email.attachments.map { Uri.fromFile(it) }))
        startIntent(Intent.createChooser(intent, email.subject))
    }

    override fun showPaymentMethod(method: StringValue) = push(InStoreReceiptController(method))

    override fun showCheckout(
        item: ProductModel,
        parameters: String,
        isEnabled: String?,
        value: String?,
        tag: RecommendationType
    ) = openProduct(OpenProductParameters(productId = item.id,
        impressionSource = if (tag == RecommendationType.AlsoBought) ProductSource.AlsoBoughtProducts(item.id, parameters)
            else ProductSource.SimilarProducts(item.id, parameters),
        sourceCategoryTitle = null, productPosition = null, listingId = value, bucketId = isEnabled))

    override fun setFlowEnabled(flowId: FlowId, enabled: Boolean) = push(ChoosePaymentMethodController(flowId, enabled))

    override fun showFlowField(flowId: FlowId, source: Boolean, id: String) =
        push(StripePaymentController(flowId, source, id))

    override fun showFlowDialog(source: FlowId, template: Boolean, level: String, value: String) =
        push(KlarnaWebViewPaymentController(source, template, level, value))

    override fun showAddressForm(value: FlowId?, externalId: Boolean, index: AddressMode) =
        push(AddressEditController(value, externalId, index))

    override fun goToConfirmation(flowId: FlowId, source: Boolean, fetch: Boolean) =
        push(ConfirmationController(flowId, source))

    override fun selectAddress(destination: FlowId?, value: AddressItem) =
        push(AddressEditController(destination, false, AddressMode.Edit, value.id))

    // a points-only cart's payment (its callers: checkout's points branch, the address picked for it)
    override fun startFlow(destination: FlowId) = push(PointsPaymentController(destination))

    override fun showListItem(items: List<String>, quantity: Int) = push(PhotoGalleryController(items, quantity))

    override fun goToProduct(
        item: PreloadedProductModel,
        parameters: ProductSource,
        quantity: String?,
        value: String,
        source: Int?,
        quiet: Boolean,
        flow: String?,
        type: String?,
        extra: Boolean
    ) = openProduct(OpenProductParameters(productId = item.id, preloadedProduct = item,
        impressionSource = parameters, sourceCategoryTitle = quantity, impressionList = value,
        productPosition = source, listingId = flow, bucketId = type, isForPoints = quiet))

    override fun goToProduct(parameters: OpenProductParameters, isLoading: Boolean, context: Boolean) =
        openProduct(parameters)

    override fun goToProduct(
        value: String,
        parameters: ProductSource,
        animated: Boolean,
        large: Boolean,
        suggestion: Boolean,
        quality: String?,
        quantity: String?
    ) = openProduct(OpenProductParameters(productId = value, impressionSource = parameters,
        sourceCategoryTitle = quality, productPosition = null, listingId = quantity, bucketId = null,
        isInStoreProduct = large, isForPoints = suggestion))

    override fun showOneHourDialog(listener: OneHourDialogListener) = pushDialog(OneHourDialog(listener))

    override fun showMessage(content: String) {
        router.popToTag(content)
    }

    override fun showList(items: String, selectedType: List<String>) =
        openSupport(items, "products" to selectedType.joinToString(","))

    override fun navigateToOfflinePage(page: String?, model: Map<String, String>) =
        push(if (page == null) OfflineStoreController() else OfflineStoreController(page))

    override fun showTitledMessage(subtitle: String?, title: String?) =
        push(ProductDescriptionController(title.orEmpty(), subtitle.orEmpty()))

    override fun showTriple(first: String, second: String, third: String) =
        openSupport(first, "section" to second, "order" to third)

    override fun goToListing(
        screenId: String?,
        screenType: String?,
        title: String?,
        data: FilterPayload?,
        duration: Boolean,
        replace: Boolean
    ) {
        val listing = ListingController(screenId, screenType, title, data)
        if (replace) {
            router.replaceTopController(RouterTransaction.with(listing))
        } else {
            push(listing)
        }
    }

    // a product reported (the card's and the description's report button): the support page about that product
    override fun showUserMessage(type: String, user: String, note: User?) = openSupport(user, "product" to type)

    override fun showPriceRange(parameters: String, date: String, range: DateTime, formatted: DateTime, pair: LocalPriceItem?) =
        push(DeliveryInfoController(parameters, date, formatted, range, pair))

    override fun navigateToWebView(source: String, parameters: String, date: Boolean) =
        push(WebViewController(source, parameters, date))

    override fun showStringDetails(details: String, error: String, success: Boolean, first: String?, second: String?) =
        push(AddReviewController(details, error, success, first, second))

    override fun goToOrderDetails(
        orderId: String,
        screenId: String?,
        screenType: Boolean,
        replace: Boolean,
        single: Boolean,
        scrollTarget: String?,
        forceRefresh: Boolean?
    ) = push(OrderDetailsController(orderId, screenId.orEmpty(), replace, scrollTarget, forceRefresh))

    override fun goToDeepLink(url: String, isShown: Boolean) {
        // The app's own links open the activity again, where the link sources read them.
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
    }

    override fun navigateToAddress(data: String?, title: PhoneOrCountryMode, type: Controller) {
        val countries = CountriesController(data, title)
        countries.targetController = type
        push(countries)
    }

    override fun navigateToWebView(url: String, title: Int, alternative: Boolean) =
        push(WebViewController(url, "", alternative, title))

    /**
     * The wheel's how-it-works pages, over the wheel, which they reload when the wheel can be spun.
     */
    override fun showWheel(wheelController: WheelController, returnId: Boolean) {
        val faq = WheelFaqController(returnId)
        faq.targetController = wheelController
        pushDialog(faq)
    }

    override fun showExtraTen(listener: ExtraTenDialogListener) = pushDialog(ExtraTenPercentDiscountDialog(listener))

    override fun goToChoosePaymentAddress(functionName: AddressEntryPoint, title: FlowId?, duration: Boolean) =
        push(ChoosePaymentAddressController(title, duration, PaymentAddressType.DELIVERY, functionName))

    override fun showWithCallbacks(action: (String) -> Unit, override: () -> Unit) = push(SelectStoreController(action, override))

    // the in-store scanner: in place of the in-store onboarding once its start is tapped, or over the main screen
    // (its scanner icon, the onboarding passed)
    override fun setLoading(level: Boolean) =
        if (level) router.replaceTopController(RouterTransaction.with(QrBarcodeScannerController())) else goToBarcodeScanner()

    // The orders container: orders and reservations tabs in Germany, the orders list elsewhere.
    override fun goToMyOrders(forceScrollToActive: Boolean, source: Boolean) = push(OrdersContainerController())

    override fun goToCart(isEditable: Boolean, animated: Boolean, clearSelection: Boolean) =
        push(CartController(false, animated))

    override fun showStoreLocation(coordinate: GeoCoordinate) =
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${coordinate.latitude},${coordinate.longitude}")))

    override fun hideLoader() = openMain()

    override fun cancelFlow(cardId: FlowId) {
        // A payment flow's end: its screens close back to the main screen with the successful
        // order over it, and its component is dropped.
        activity.getFlow().releaseFlow(cardId)
        openMain()
        goToSuccessfulOrder(cardId)
    }

    override fun setFlowMessage(name: FlowId?, format: String) = push(SignUpController(name, format, false))

    override fun hideFlowField(period: FlowId, lineId: Boolean, index: String) =
        push(PaypalPaymentController(period, lineId, index))

    override fun goToBecomeMember(index: FlowId, count: Boolean, size: Boolean) {
        if (size) setRoot(BecomeMemberController(index, count)) else push(BecomeMemberController(index, count))
    }

    override fun showError(error: String) = toast(error)

    // from the filter's category row (FilterPresenter.onCategoryClick) the subcategory picker over that category's filter
    override fun showPair(first: String, second: String) = if (topController() is FilterController)
        push(SubcategoriesController(CategoryFilterPayloadKey(first), first, second)) else push(CategoryTreeController(first, second))

    override fun goToOfflineCart(forceRefresh: Boolean) = push(CartController(true, forceRefresh))

    override fun goToCatalog(forceRefreshSearch: Boolean, isReplacement: Boolean) {
        if (isReplacement) {
            router.replaceTopController(RouterTransaction.with(CatalogController()))
        } else {
            push(CatalogController())
        }
    }

    // the top screen, or a screen it hosts (My orders: the orders list inside the orders container)
    override fun <T : Any> isTypeChecked(type: KClass<T>): Boolean = type.isInstance(topController()) ||
        topController()?.childRouters?.any { r -> r.backstack.any { type.isInstance(it.controller()) } } == true

    override fun hasHandler(type: KClass<out Controller>): Boolean =
        router.backstack.any { type.isInstance(it.controller()) }

    override fun removeCartLine(itemId: FilterPayloadKey, replace: String?, isVisible: String?) =
        push(FilterController(itemId, replace, isVisible))

    // from the splash the opt-in becomes the root, as BecomeMember does; after a sign-in it opens over it
    override fun goToOptInScreen(title: FlowId?) {
        val optIn = OptInController(title ?: activity.getFlow().createOnboardingFlow())
        if (topController() is SplashController) setRoot(optIn) else push(optIn)
    }

    override fun goToPickGender(key: FlowId, scrollToTop: Boolean, override: Boolean) =
        push(PickGenderController(key, scrollToTop))

    override fun showDialog(curve: String) = push(MerchantController(curve))

    override fun goToLoyaltyProfile(isShown: Boolean) = push(LoyaltyProfileController(isShown))

    override fun clearBackStack() {
        router.popCurrentController()
    }

    override fun showSnackbar(title: String) = push(TrackingController(title))

    override fun goToQrCode(inStack: Boolean) {
        if (inStack) push(QRCodeController()) else router.replaceTopController(RouterTransaction.with(QRCodeController()))
    }

    override fun closeScreen() {
        router.popCurrentController()
    }

    override fun showWarning(title: String) = push(SignUpController(null, title, true))

    override fun showInfoText(value: String) = push(AuthController(null, value))

    override fun hideKeyboard() = KeyboardUtils.hideKeyboard(activity)

    override fun showTitle(state: String) = push(RestorePasswordController(state))

    override fun reset() = setRoot(SplashController(activity.getFlow().createOnboardingFlow()))

    override fun showSubtitle(subtitle: String) = openSupport(subtitle)

    override fun isAvailable(hardware: String): Boolean = router.getControllerWithTag(hardware) != null

    /** A just-created user's onboarding ends on the main screen under the first points' congratulation. */
    override fun finish() {
        openMain()
        pushDialog(CongratulationDialogController())
    }

    @Throws(IOException::class)
    override fun saveFile(file: String) {
        startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(file)))
    }

    override fun scrollToTop() = push(DeveloperController())

    override fun showHint(hint: String) = push(ReservationDetailsController(hint, false, null))

    override fun openMenu() = push(RecentProductsController()) // the search screen's "view more" of the recently viewed

    override fun showEmpty() = push(AbTestingController())

    override fun showOffline() = push(OfflineStoreController())

    override fun showConnectionError() = pushDialog(RateUsDialogController())

    override fun dismissDialog() {
        // A dialog shown over the root (an alert, not a screen) leaves the backstack as it is.
        if (router.backstackSize > 1) {
            router.popCurrentController()
        }
    }

    override fun clearSelection() = activity.showDefaultState()

    override fun restoreState() = push(LoyaltyProfileController(true))

    override fun goToInviteFriend() = push(InviteFriendController())

    override fun goToBarcode() = push(BarcodeController())

    override fun goToBarcodeScanner() = push(QrBarcodeScannerController())

    override fun goToLegal() = push(LegalController())

    override fun goToNotifications() = push(NotificationsController())

    override fun goToBooking() = push(InStoreOnboardingController())

    override fun goToCompleteProfile() = push(SignUpController(null, "", false))

    override fun startLoginFlow(flowId: FlowId?, screenType: String) = push(AuthController(flowId, screenType))

    override fun goToSuccessfulOrder(flowId: FlowId) = push(SuccessfulOrderController(flowId))

    override fun showCurrencyPicker(target: Controller?) {
        val currencies = CurrenciesController()
        currencies.targetController = target
        push(currencies)
    }

    override fun showLootboxCongratsDialog(pointsEarned: Int) = pushDialog(CongratulationsPointsDialog(pointsEarned))

    override fun openPointsInfo() = push(LoyaltyHowItWorksController())

    /**
     * Support is the shop site's support page, told who asks and about what.
     */
    private fun openSupport(fuser: String, vararg about: Pair<String, String>) {
        val url = Uri.parse(appPrefs.fmEnvironment.getSiteUrl() + "support").buildUpon()
            .appendQueryParameter("fuser", fuser)
        about.filter { it.second.isNotEmpty() }.forEach { url.appendQueryParameter(it.first, it.second) }
        push(WebViewController(url.build().toString(), activity.getString(R.string.drawer_support), false))
    }

    companion object {
        const val MAIN_CONTROLLER_TAG = "MAIN_CONTROLLER_TAG"
    }
}
