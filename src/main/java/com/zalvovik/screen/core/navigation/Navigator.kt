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

    fun navigateToTab(tab: Int)

    fun handleEvent(event: Controller)

    fun showStoreConfirmation(
        authorization: StoreItem,
        message: MyStoreConfirmationController.Listener
    )

    fun showScanner(
        location: StoreItem,
        listener: StoreConfirmationListener
    )

    /**
     * Default values declared here apply to every implementation, since overriding functions
     * cannot redeclare them. quantity has a default but tabType does not, so positional calls must
     * still pass quantity; position is nullable with no default and must be given.
     */
    fun goToProduct(
        item: FeedItem,
        parameters: ProductSource,
        quantity: String? = null,
        tabType: String?,
        position: Int?,
        isTemplate: Boolean = false,
        listingId: String? = null,
        bucketId: String? = null,
        templateId: Boolean = false
    )

    fun showCartRemovalConfirmation(
        formatted: PurchaseType,
        value: String,
        tabPosition: Boolean,
        listener: CartRemovalConfirmationListener
    )

    fun checkType(key: FilterPayloadKey)

    fun goToInfoController(
        info: InfoType,
        title: String,
        meta: String? = null
    )

    fun showFilterKeyMessage(key: FilterPayloadKey, duration: String, type: String)

    fun showEmail(email: Email)

    fun showPaymentMethod(method: StringValue)

    fun showCheckout(
        item: ProductModel,
        parameters: String,
        isEnabled: String?,
        value: String?,
        tag: RecommendationType
    )

    fun setFlowEnabled(flowId: FlowId, enabled: Boolean)

    fun showFlowField(
        flowId: FlowId,
        source: Boolean,
        id: String
    )

    fun showFlowDialog(source: FlowId, template: Boolean, level: String, value: String)

    fun showAddressForm(
        value: FlowId?,
        externalId: Boolean,
        index: AddressMode
    )

    fun goToConfirmation(
        flowId: FlowId,
        source: Boolean,
        fetch: Boolean = false
    )

    fun selectAddress(destination: FlowId?, value: AddressItem)

    fun startFlow(destination: FlowId)

    fun showListItem(items: List<String>, quantity: Int)

    /**
     * This overload is chosen by a PreloadedProductModel first argument. source is nullable but
     * has no default, so it is always required.
     */
    fun goToProduct(
        item: PreloadedProductModel,
        parameters: ProductSource,
        quantity: String? = null,
        value: String,
        source: Int?,
        quiet: Boolean = false,
        flow: String? = null,
        type: String? = null,
        extra: Boolean = false
    )

    /**
     * The overload taking OpenProductParameters can be called with that argument alone; isLoading
     * then defaults to true.
     */
    fun goToProduct(
        parameters: OpenProductParameters,
        isLoading: Boolean = true,
        context: Boolean = false
    )

    /**
     * The overload taking a String first argument defaults animated to true and every other flag
     * to false.
     */
    fun goToProduct(
        value: String,
        parameters: ProductSource,
        animated: Boolean = true,
        large: Boolean = false,
        suggestion: Boolean = false,
        quality: String? = null,
        quantity: String? = null
    )

    fun showOneHourDialog(listener: OneHourDialogListener)

    fun showMessage(content: String)

    fun showList(items: String, selectedType: List<String>)

    /**
     * page defaults to null but model does not, so callers that skip page must name model.
     */
    fun navigateToOfflinePage(page: String? = null, model: Map<String, String>)

    fun showTitledMessage(subtitle: String?, title: String?)

    fun showTriple(first: String, second: String, third: String)

    /**
     * Every parameter has a default, so goToListing() with no arguments is valid.
     */
    fun goToListing(screenId: String? = null, screenType: String? = null, title: String? = null, data: FilterPayload? = null, duration: Boolean = true, replace: Boolean = false)

    fun showUserMessage(
        type: String,
        user: String,
        note: User?
    )

    fun showPriceRange(parameters: String, date: String, range: DateTime, formatted: DateTime, pair: LocalPriceItem?)

    /**
     * A call with a single String resolves here, because the other overload needs an Int second
     * argument.
     */
    fun navigateToWebView(source: String, parameters: String = "", date: Boolean = false)

    fun showStringDetails(
        details: String,
        error: String,
        success: Boolean,
        first: String?,
        second: String?
    )

    /**
     * forceRefresh is nullable and has no default, so every caller must pass it explicitly, and
     * null is a third value distinct from true and false.
     */
    fun goToOrderDetails(orderId: String, screenId: String? = null, screenType: Boolean = true, replace: Boolean = false, single: Boolean = false, scrollTarget: String? = null, forceRefresh: Boolean?)

    fun goToDeepLink(url: String, isShown: Boolean = true)

    fun navigateToAddress(data: String?, title: PhoneOrCountryMode, type: Controller)

    /**
     * Picked only when the second argument is an Int; this overload has no default for it.
     */
    fun navigateToWebView(url: String, title: Int, alternative: Boolean = false)

    fun showWheel(wheelController: WheelController, returnId: Boolean)

    fun showExtraTen(listener: ExtraTenDialogListener)

    fun goToChoosePaymentAddress(
        functionName: AddressEntryPoint,
        title: FlowId? = null,
        duration: Boolean = false
    )

    fun showWithCallbacks(action: (String) -> Unit, override: () -> Unit)

    fun setLoading(level: Boolean)

    fun goToMyOrders(forceScrollToActive: Boolean = true, source: Boolean = false)

    /**
     * With no arguments, isEditable and clearSelection are false and animated is true.
     */
    fun goToCart(isEditable: Boolean = false, animated: Boolean = true, clearSelection: Boolean = false)

    fun showStoreLocation(coordinate: GeoCoordinate)

    fun hideLoader()

    fun cancelFlow(cardId: FlowId)

    fun setFlowMessage(name: FlowId?, format: String)

    fun hideFlowField(period: FlowId, lineId: Boolean, index: String)

    fun goToBecomeMember(index: FlowId, count: Boolean, size: Boolean = false)

    fun showError(error: String)

    fun showPair(first: String, second: String)

    fun goToOfflineCart(forceRefresh: Boolean = true)

    /**
     * With no arguments, forceRefreshSearch is true and isReplacement is false.
     */
    fun goToCatalog(forceRefreshSearch: Boolean = true, isReplacement: Boolean = false)

    /**
     * T is bounded by Any, so only non-nullable class types can be passed.
     */
    fun <T : Any> isTypeChecked(type: KClass<T>): Boolean

    /**
     * Accepts the KClass of e or of any subtype of e.
     */
    fun hasHandler(type: KClass<out Controller>): Boolean

    fun removeCartLine(itemId: FilterPayloadKey, replace: String?, isVisible: String?)

    fun goToOptInScreen(title: FlowId? = null)

    fun goToPickGender(key: FlowId, scrollToTop: Boolean = false, override: Boolean = false)

    fun showDialog(curve: String)

    fun goToLoyaltyProfile(isShown: Boolean = false)

    fun clearBackStack()

    fun showSnackbar(title: String)

    fun goToQrCode(inStack: Boolean = false)

    fun closeScreen()

    fun showWarning(title: String)

    fun showInfoText(value: String)

    fun hideKeyboard()

    fun showTitle(state: String)

    fun reset()

    fun showSubtitle(subtitle: String)

    fun isAvailable(hardware: String): Boolean

    fun finish()

    /**
     * Implementations may throw IOException; the annotation makes Java callers see it as a checked
     * exception they must handle.
     */
    @Throws(IOException::class)
    fun saveFile(file: String)

    fun scrollToTop()

    fun showHint(hint: String)

    fun openMenu()

    fun showEmpty()

    fun showOffline()

    fun showConnectionError()

    fun dismissDialog()

    fun clearSelection()

    fun restoreState()

    fun goToInviteFriend()

    fun goToBarcode()

    fun goToBarcodeScanner()

    fun goToLegal()

    fun goToNotifications()

    fun goToBooking()

    fun goToCompleteProfile()

    fun startLoginFlow(flowId: FlowId?, screenType: String)

    fun goToSuccessfulOrder(flowId: FlowId)

    fun showCurrencyPicker(target: Controller?)

    fun showLootboxCongratsDialog(pointsEarned: Int)

    fun openPointsInfo()
}
