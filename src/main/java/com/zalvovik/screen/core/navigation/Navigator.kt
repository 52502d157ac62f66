/*
 * Defines the contract that screens call to move between Conductor controllers, open dialogs and
 * inspect the back stack. Checkout, sign-up and payment steps carry a FlowId, usually with an
 * isFlowStart flag, so a step knows whether it opens a flow or continues one. Dialog methods take
 * a listener or callbacks, and the chosen result comes back to the caller through them. Defaults
 * declared here bind every implementation. Many methods are overloads told apart only by parameter
 * types or count.
 */
package com.zalvovik.screen.core.navigation

import com.bluelinelabs.conductor.Controller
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
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener
import com.zalvovik.screen.extraten.view.controller.ExtraTenDialogListener
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.info.InfoType
import com.zalvovik.screen.offline.store.GeoCoordinate
import com.zalvovik.screen.offline.store.dialog.MyStoreConfirmationController
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.product.view.controller.OneHourDialogListener
import com.zalvovik.screen.profile.scanner.view.StoreConfirmationListener
import com.zalvovik.screen.wheel.view.controller.WheelController
import java.io.IOException
import kotlin.reflect.KClass
import org.joda.time.DateTime

/**
 * Navigator: Abstracts screen navigation actions.
 */
interface Navigator {
    fun goToHome()

    fun goToStores()

    fun goToLogin()

    fun goToSearch()

    fun goToFavorites()

    fun goToProfile()

    fun goToSettings()

    fun goBack()

    /**
     * tab is a plain Int, and no range is checked at this level.
     */
    fun navigateToTab(tab: Int)

    /**
     * Accepts a Controller the caller has already built, unlike the other go methods, which
     * receive only the data for a screen.
     */
    fun goToScreen(controller: Controller)

    /**
     * The answer to the confirmation reaches the caller through listener. The scanner variant
     * below differs only in its listener type.
     */
    fun showStoreConfirmation(
        store: StoreItem,
        listener: MyStoreConfirmationController.Listener
    )

    fun showScannerStoreConfirmation(
        store: StoreItem,
        listener: StoreConfirmationListener
    )

    /**
     * Default values declared here apply to every implementation, since overriding functions
     * cannot redeclare them. categoryId has a default but sourceCategoryTitle does not, so positional calls must
     * still pass categoryId; position is nullable with no default and must be given.
     */
    fun goToProduct(
        item: FeedItem,
        impressionSource: ProductSource,
        categoryId: String? = null,
        sourceCategoryTitle: String?,
        position: Int?,
        isTemplate: Boolean = false,
        listingId: String? = null,
        bucketId: String? = null,
        isForPoints: Boolean = false
    )

    /**
     * The removal decision returns through listener, while cartItemId and addToWishlist describe
     * what the dialog acts on.
     */
    fun showCartRemovalConfirmation(
        cartType: PurchaseType,
        cartItemId: String,
        addToWishlist: Boolean,
        listener: CartRemovalConfirmationListener
    )

    /**
     * Single-key form. The overload further down also takes nullable categoryId and categoryTitle,
     * which have no defaults there and must be written.
     */
    fun goToFilter(filterKey: FilterPayloadKey)

    /**
     * productId may be left out, and it is then null.
     */
    fun goToInfoController(
        type: InfoType,
        buttonText: String,
        productId: String? = null
    )

    fun goToColorFilter(filterKey: FilterPayloadKey, duration: String, type: String)

    fun showEmail(email: Email)

    fun goToInStoreReceipt(transactionId: StringValue)

    /**
     * bucketId and listingId are nullable but have no defaults, so callers pass them even when
     * they are null.
     */
    fun goToRecommendedProduct(
        product: ProductModel,
        fromProductId: String,
        bucketId: String?,
        listingId: String?,
        type: RecommendationType
    )

    /**
     * Payment steps share the FlowId and isFlowStart pair. The Stripe, Klarna and PayPal variants
     * add orderId, and Klarna also adds a sourceId.
     */
    fun goToChoosePaymentMethod(flowId: FlowId, isFlowStart: Boolean)

    fun goToStripePayment(
        flowId: FlowId,
        isFlowStart: Boolean,
        orderId: String
    )

    fun goToKlarnaPayment(flowId: FlowId, isFlowStart: Boolean, sourceId: String, orderId: String)

    /**
     * flowId is nullable here, unlike in goToConfirmation, so the address form can be opened with
     * no flow.
     */
    fun showAddressForm(
        flowId: FlowId?,
        isFlowStart: Boolean,
        mode: AddressMode
    )

    fun goToConfirmation(
        flowId: FlowId,
        isFlowStart: Boolean,
        fetch: Boolean = false
    )

    fun goToEditAddress(flowId: FlowId?, address: AddressItem)

    fun goToPointsPayment(flowId: FlowId)

    fun goToPhotoGallery(images: List<String>, selectedItem: Int)

    /**
     * This overload is chosen by a PreloadedProductModel first argument. position is nullable but
     * has no default, so it is always required.
     */
    fun goToProduct(
        item: PreloadedProductModel,
        impressionSource: ProductSource,
        sourceCategoryTitle: String? = null,
        impressionList: String,
        position: Int?,
        isForPoints: Boolean = false,
        listingId: String? = null,
        bucketId: String? = null,
        extra: Boolean = false
    )

    /**
     * isLoading defaults to true, so goToProduct(parameters) passes isLoading = true unless false
     * is given.
     */
    fun goToProduct(
        parameters: OpenProductParameters,
        isLoading: Boolean = true,
        context: Boolean = false
    )

    /**
     * A String first argument selects this overload. With defaults, goToProduct(id, source) runs
     * with animated = true, isInStoreProduct = false and isForPoints = false.
     */
    fun goToProduct(
        productId: String,
        impressionSource: ProductSource,
        animated: Boolean = true,
        isInStoreProduct: Boolean = false,
        isForPoints: Boolean = false,
        sourceCategoryTitle: String? = null,
        listingId: String? = null
    )

    fun showOneHourDialog(listener: OneHourDialogListener)

    fun popToTag(tag: String)

    /**
     * The goToSupport overloads are told apart by arity: fuser alone, fuser with a list of product
     * ids, or fuser, section and orderId as three Strings.
     */
    fun goToSupport(fuser: String, productIds: List<String>)

    /**
     * storeId defaults to null but model does not, so callers that skip storeId must name model.
     */
    fun navigateToOfflinePage(storeId: String? = null, model: Map<String, String>)

    fun goToProductDescription(productId: String?, description: String?)

    fun goToSupport(fuser: String, section: String, orderId: String)

    /**
     * Every parameter has a default, so goToListing() compiles and uses duration = true and
     * replace = false.
     */
    fun goToListing(categoryId: String? = null, title: String? = null, sourceTitle: String? = null, filter: FilterPayload? = null, duration: Boolean = true, replace: Boolean = false)

    fun goToReportProduct(
        productId: String,
        fuser: String,
        user: User?
    )

    /**
     * price is nullable without a default, so a missing price must be passed as null explicitly.
     */
    fun goToDeliveryInfo(buttonText: String, shippingCountry: String, shipDateMin: DateTime, shipDateMax: DateTime, price: LocalPriceItem?)

    /**
     * Only this String-title overload gives title a default, so navigateToWebView(url) always
     * resolves here. The Int-title overload below needs its title.
     */
    fun navigateToWebView(url: String, title: String = "", needToProceed: Boolean = false)

    fun goToAddReview(
        basketId: String,
        entityId: String,
        canBeAnonymous: Boolean,
        firstName: String?,
        lastName: String?
    )

    /**
     * isOffline is nullable and has no default, so every caller must pass it explicitly, and
     * null is a third value distinct from true and false.
     */
    fun goToOrderDetails(orderId: String, productId: String? = null, screenType: Boolean = true, showDialog: Boolean = false, single: Boolean = false, pushwooshEvent: String? = null, isOffline: Boolean?)

    fun goToDeepLink(url: String, isShown: Boolean = true)

    fun goToCountries(countryId: String?, pickCountryMode: PhoneOrCountryMode, target: Controller)

    fun navigateToWebView(url: String, title: Int, needToProceed: Boolean = false)

    fun goToWheelFaq(wheelController: WheelController, wheelCanBeLaunched: Boolean)

    fun showExtraTen(listener: ExtraTenDialogListener)

    fun goToChoosePaymentAddress(
        entryPoint: AddressEntryPoint,
        flowId: FlowId? = null,
        isFlowStart: Boolean = false
    )

    /**
     * The chosen store arrives as a String in onStoreSelected. onSelectionCancelled takes no
     * arguments.
     */
    fun goToSelectStore(onStoreSelected: (String) -> Unit, onSelectionCancelled: () -> Unit)

    fun goToScanner(replaceTop: Boolean)

    fun goToMyOrders(forceScrollToActive: Boolean = true, source: Boolean = false)

    /**
     * All three arguments default, so goToCart() passes isEditable = false, animated = true and
     * clearSelection = false.
     */
    fun goToCart(isEditable: Boolean = false, animated: Boolean = true, clearSelection: Boolean = false)

    fun showStoreLocation(coordinate: GeoCoordinate)

    fun goToMain()

    fun finishFlowWithSuccessfulOrder(flowId: FlowId)

    fun goToSignUp(flowId: FlowId?, screenType: String)

    fun goToPaypalPayment(flowId: FlowId, isFlowStart: Boolean, orderId: String)

    fun goToBecomeMember(flowId: FlowId, isFlowStart: Boolean, asRoot: Boolean = false)

    fun showError(error: String)

    fun goToSubcategories(categoryId: String, categoryTitle: String)

    fun goToOfflineCart(forceRefresh: Boolean = true)

    fun goToCatalog(forceRefreshSearch: Boolean = true, isReplacement: Boolean = false)

    /**
     * isShowing accepts any KClass, such as a listener interface, while isInBackStack accepts only
     * Controller subclasses.
     */
    fun <T : Any> isShowing(type: KClass<T>): Boolean

    fun isInBackStack(type: KClass<out Controller>): Boolean

    fun goToFilter(filterKey: FilterPayloadKey, categoryId: String?, categoryTitle: String?)

    fun goToOptInScreen(flowId: FlowId? = null)

    /**
     * flowId has no default and is non-null, so this method always needs an active FlowId.
     */
    fun goToPickGender(flowId: FlowId, needToShowOptInCheckbox: Boolean = false, override: Boolean = false)

    fun goToMerchant(merchantId: String)

    fun goToLoyaltyProfile(showHistory: Boolean = false)

    fun clearBackStack()

    fun goToTracking(orderId: String)

    fun goToQrCode(inStack: Boolean = false)

    fun closeScreen()

    fun goToSignUpForLoyalty(screenType: String)

    /**
     * Overload of the no-argument goToLogin, selected by passing a screenType String.
     */
    fun goToLogin(screenType: String)

    fun hideKeyboard()

    fun goToRestorePassword(email: String)

    fun restartFromSplash()

    fun goToSupport(fuser: String)

    fun hasScreenWithTag(tag: String): Boolean

    fun goToMainWithCongratulation()

    @Throws(IOException::class)
    fun callPhone(phone: String)

    fun goToDeveloper()

    fun goToReservationDetails(reserveId: String)

    fun goToRecentProducts()

    fun goToAbTesting()

    fun goToOfflineStore()

    fun showRateUsDialog()

    fun dismissDialog()

    fun goToLoyaltyProfileHistory()

    fun goToInviteFriend()

    fun goToBarcode()

    fun goToBarcodeScanner()

    fun goToLegal()

    fun goToNotifications()

    fun goToBooking()

    fun goToCompleteProfile()

    /**
     * flowId may be null, as in goToSignUp, and both methods take screenType as a String.
     */
    fun startLoginFlow(flowId: FlowId?, screenType: String)

    fun goToSuccessfulOrder(flowId: FlowId)

    /**
     * target is nullable, so the picker can be shown without a target Controller.
     */
    fun showCurrencyPicker(target: Controller?)

    /**
     * pointsEarned is an Int with no range checked in this contract.
     */
    fun showLootboxCongratsDialog(pointsEarned: Int)

    fun openPointsInfo()
}
