/*
 * Drives an order details screen: it loads one order with its product and merchant, keeps
 * everything in a single immutable OrderDetailState that is replaced by copy, and pushes each new
 * state to the view through render. onInit renders the initial state, starts the load and may show
 * the confirm-delivery dialog. Cancelling or confirming delivery puts the state into loading,
 * calls the matching use case and then reloads the order. Rx callbacks are observed on the Android
 * main thread, and their disposables go to the base presenter through addDisposable. The remaining
 * methods, reached through the click handlers at the bottom, turn the current state into
 * navigation, clipboard, analytics or support-screen calls.
 */
package com.zalvovik.screen.orderdetails.presenter

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.formatPriceOrFree
import com.zalvovik.domain.formatLocalPrice
import com.zalvovik.domain.formatPrice
import com.zalvovik.domain.value
import com.zalvovik.domain.factory.settings.CancelOrderUseCase
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase
import com.zalvovik.domain.factory.settings.OrderDetailsUseCase
import com.zalvovik.domain.model.Checkpoint
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.Props
import com.zalvovik.domain.model.merchant.MerchantId
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.orderdetails.OrderDetailsParameters
import com.zalvovik.screen.orderdetails.OrderDetailsView
import com.zalvovik.screen.orderdetails.view.address.AddressInfo
import com.zalvovik.screen.product.model.ProductSource
import timber.log.Timber
import com.zalvovik.utils.ErrorUtils
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class OrderDetailsPresenter(
    view: OrderDetailsView,
    private val params: OrderDetailsParameters,
    private val getOrderDetailsUseCase: OrderDetailsUseCase,
    private val deliveryBasketItemUseCase: CompleteOrderUseCase,
    private val cancelBasketItemUseCase: CancelOrderUseCase,
    private val analyticsService: AnalyticsTracker,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val userPrefs: AppPreferences2,
    private val appPrefs: AppPreferences,
    private val userRepository: AuthRepository
) : BasePresenter<OrderDetailsView>(view) {

    /**
     * Single source of truth for the screen: every change makes a copy and reassigns it. It starts
     * with only the ids and offline flag from the parameters. Order, product, merchant and prices
     * stay unset until a load succeeds.
     */
    var state = OrderDetailState(
        orderId = params.orderId,
        productId = params.productId,
        isOffline = params.isOffline
    )

    override fun onInit() {
        super.onInit()
        // Country is set before the load starts because the price formatting in loadOrder's
        // success path reads the language of state.country.
        state = state.copy(country = userPrefs.country)
        render(state)
        loadOrder()

        // The flag keeps this presenter from showing the dialog a second time once
        // markDeliveryDialogShown has run.
        if (params.showConfirmDeliveryDialog && !state.showedDeliveryConfirmationDialog) {
            markDeliveryDialogShown()
        }
    }

    /**
     * While isLoading is true, only the spinner is switched on and nothing else is pushed, so the
     * view keeps what it last showed. Otherwise the whole state is shown, then the address, the
     * returns row and the tracking block, each only when the data it needs is present.
     */
    fun render(state: OrderDetailState) {
        view()?.let { view ->
            if (state.isLoading) {
                view.setLoading(true)
                return
            }

            view.setLoading(false)
            view.showState(state)

            // Only an isOffline of exactly false makes isFmOrder true. It decides the address
            // info, the returns row and the tracking block's visibility.
            val isFmOrder = state.isOffline == false
            state.order?.address?.let {
                view.showAddress(AddressInfo(isFmOrder, it))
            }

            // Returns show only for such orders whose status slug equals ORDER_DELIVERED; a
            // missing order or status hides them.
            val isReturnsVisible = isFmOrder && state.order?.status?.slug == ORDER_DELIVERED
            view.setReturnsVisible(isReturnsVisible)

            state.order?.let { order ->
                state.merchant?.let {
                    val currentCheckpoint: String = getLatestCheckpoint(order).message
                    val expectedArrivalDateRange = buildDeliveryRange(order)
                    // A null or empty checkpoint list turns off click handling for the tracking
                    // block.
                    val hasCheckpoints = order.checkpoints?.isEmpty() == false

                    view.showEvent(
                        TrackingUiModel(
                            isVisible = isFmOrder,
                            description = currentCheckpoint,
                            expectedArrivalDateRange = expectedArrivalDateRange,
                            needToHandleClick = hasCheckpoints
                        )
                    )
                }
            }
        }
    }

    /**
     * Each bound is createdAt plus that many days, printed as day and full month name in the
     * supported locale. For example, createdAt 1 March with min 10 and max 20 gives 11 March and
     * 21 March, which are fed into R.string.range. A missing bound becomes an empty string, and
     * the range string is still built.
     */
    private fun buildDeliveryRange(order: OrderItem): String {
        val minDate = order.minShippingTime?.let { formatDate("dd MMMM", order.createdAt.plusDays(it)) } ?: ""
        val maxDate = order.maxShippingTime?.let { formatDate("dd MMMM", order.createdAt.plusDays(it)) } ?: ""
        return resourceManager.getFormattedString(R.string.range, minDate, maxDate)
    }

    private fun formatDate(pattern: String, date: DateTime): String? {
        return DateTimeFormat.forPattern(pattern).withLocale(ScreenUtils.getSupportedLocale()).print(date)
    }

    /**
     * Called with the defaults, a successful result is rendered and then triggers one more call
     * with fromCache true, passed on as synchOnly. That second success does not recurse, so one
     * call yields at most two results. openDetails is set only by completeDelivery.
     */
    fun loadOrder(fromCache: Boolean = false, openDetails: Boolean = false) {
        val subscriber = object : SingleObserver<OrderDetailsUseCase.Result> {
            override fun onSubscribe(disposable: Disposable) {
                addDisposable(disposable)
            }

            override fun onSuccess(result: OrderDetailsUseCase.Result) {
                analyticsService.trackOrderDetailImpression(result.order.status?.slug)
                // Takes the product id from the loaded product only when none came in the
                // parameters; a non-empty id already in state is kept.
                val newProductId: String = if (state.productId.isEmpty() && result.product != null) {
                    result.product.id
                } else state.productId

                val priceWithDiscount =
                    result.order.formatPriceOrFree(
                        resourceManager, state.country?.language)
                val price =
                    result.order.formatLocalPrice(resourceManager, state.country?.language)
                val totalPrice =
                    result.order.formatPrice(resourceManager, state.country?.language)

                // Setting isLoading to false here ends the spinner started by cancelOrder and
                // completeDelivery. isRelevant records whether this result came from the fromCache
                // call.
                state = state.copy(productId = newProductId,
                    order = result.order,
                    product = result.product,
                    merchant = result.merchant,
                    isLoading = false,
                    canCreateReview = result.order.review == true,
                    is18Plus = result.product?.is18Plus ?: false,
                    price = price,
                    shippingPrice = priceWithDiscount,
                    totalPrice = totalPrice,
                    isRelevant = fromCache
                )

                render(state)

                if (!fromCache) {
                    loadOrder(true)
                }

                // Opens the review screen only when the order's review flag is true, the same
                // condition that sets canCreateReview.
                if (openDetails && result.order.review == true) {
                    openStringDetails(state)
                }
            }

            override fun onError(throwable: Throwable) {
                // an order is already shown: keep it on screen and report the failure
                state.order?.let { order ->
                    var errorState = state
                    // An order with no props is rendered with one default Props entry and
                    // isRelevant true; the stored state itself is not reassigned.
                    if (order.props.isEmpty()) {
                        errorState = state.copy(
                            order = order.copy(props = listOf(Props())),
                            isRelevant = true
                        )
                    }
                    render(errorState)

                    view()?.showMessage(resourceManager.getString(R.string.network_problem_message))
                    Timber.e(throwable)
                    ErrorUtils.logNetworkError(throwable)
                    return
                }

                // With no order loaded yet there is nothing to keep, so the full network error
                // view is shown instead.
                view()?.showNetworkError()
                Timber.e(throwable)
                ErrorUtils.logNetworkError(throwable)
            }
        }
        // Work runs on the io scheduler and results are observed on the main thread, so the
        // callbacks above touch state and the view from there.
        getOrderDetailsUseCase
            .getOrderDetails(
                basketId = params.orderId,
                productId = params.productId,
                synchOnly = fromCache
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Shows the spinner first. On success the order is reloaded, and that reload's success clears
     * isLoading. On failure, isLoading is reset in state and a network error is shown.
     */
    fun cancelOrder() {
        state = state.copy(isLoading = true)
        render(state)
        val subscriber = object : CompletableObserver {

            override fun onSubscribe(disposable: Disposable) {
                addDisposable(disposable)
            }

            override fun onComplete() {
                // The cancel is tracked only when both the order and the product are loaded.
                state.order?.let { order ->
                    state.product?.let { product ->
                        analyticsService.trackCancelOrder(order, product)
                    }
                }

                loadOrder()
            }

            override fun onError(throwable: Throwable) {
                state = state.copy(isLoading = false)
                view()?.showNetworkError()
                Timber.e(throwable)
            }

        }

        cancelBasketItemUseCase
            .cancelOrder(basketId = state.orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * The confirmation is tracked before the request runs, so it is counted even if completing
     * fails. On success, the order is re-read with fromCache and openDetails both true, which may
     * open the review screen, and the optional custom event from the parameters is tracked.
     */
    fun completeDelivery() {
        state = state.copy(isLoading = true)
        render(state)

        analyticsService.trackOrderDeliveryConfirmed()

        val subscriber = object : CompletableObserver {

            override fun onSubscribe(disposable: Disposable) {
                addDisposable(disposable)
            }

            override fun onComplete() {
                loadOrder(true, true)

                params.userConfirmedDeliveryPushwooshEvent?.let { event ->
                    analyticsService.trackCustomEvent(event)
                }
            }

            override fun onError(throwable: Throwable) {
                state = state.copy(isLoading = false)
                view()?.showNetworkError()
                Timber.e(throwable)
            }

        }

        deliveryBasketItemUseCase
            .completeOrder(basketId = state.orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Does nothing unless the product, the view and the order's publicId are all present. The
     * product name is passed as the second argument to copyToClipboard.
     */
    fun copyOrderNumber() {
        state.product?.let { product ->
            view()?.let { view ->
                state.order?.publicId?.let { publicId ->
                    view.copyToClipboard(publicId, product.name)
                    view.showMessage(resourceManager.getString(R.string.copied_to_clipboard))
                }
            }
        }
    }

    fun onDeliveryDialogClosed() = markDeliveryDialogShown()

    /**
     * Treats the first entry as the latest checkpoint. A null or empty list yields an empty
     * checkpoint whose message is the not-available-yet string, so render always has text.
     */
    private fun getLatestCheckpoint(order: OrderItem) = order.checkpoints?.let {
        if (it.isEmpty()) Checkpoint.empty().copy(message = resourceManager.getString(R.string.not_available_yet))
        else it.first()
    } ?: Checkpoint.empty().copy(message = resourceManager.getString(R.string.not_available_yet))

    /**
     * Reads the passed state rather than the field, so the caller chooses the snapshot. is18Plus
     * sets canBeAnonymous, and the names come from the delivery address when there is one.
     */
    fun openStringDetails(state: OrderDetailState) {
        navigator.goToAddReview(
            basketId = state.orderId,
            entityId = state.productId,
            canBeAnonymous = state.is18Plus,
            firstName = state.order?.address?.firstName,
            lastName = state.order?.address?.lastName)
    }

    fun openBuyerProtection() {
        analyticsService.trackBlockView(ScreenRoutes.orderDetailImpression, "buyerProtection")
        val url = ScreenUtils.buildSiteUrl(appPrefs.fmEnvironment.baseUrl, "buyer-protection")
        navigator.navigateToWebView(
            url = url,
            title = resourceManager.getString(R.string.buyer_protection)
        )
    }

    /**
     * Navigation is skipped while productId is empty, which happens only if neither the parameters
     * nor a loaded result supplied one.
     */
    fun openProduct() {
        if (state.productId.isNotEmpty()) {
            val source = ProductSource.OrderDetails(state.orderId)
            navigator.goToProduct(
                productId = state.productId,
                impressionSource = source,
                isForPoints = state.order?.isForPoints ?: false,
                sourceCategoryTitle = "order",
                listingId = "order"
            )
        }
    }

    /**
     * Shows the confirm dialog and records that it was shown; onInit and onDeliveryDialogClosed
     * both go through here.
     */
    private fun markDeliveryDialogShown() {
        view()?.showConfirmDeliveryDialog()
        state = state.copy(showedDeliveryConfirmationDialog = true)
    }

    fun onHomeClick() {
        navigator.clearBackStack()
    }

    fun openMerchant(merchantId: String) {
        if (state.order?.isOffline == true) {
            navigator.goToMerchant(merchantId)
        } else {
            navigator.goToMerchant(merchantId)
        }
    }

    fun showOrderSnackbar()  {
        state.order?.let {
            navigator.goToTracking(it.id)
        }

    }

    fun openSupportChat()  {
        // A null token value only logs a message and opens no support screen. A missing publicId
        // is sent as an empty order id.
        val fuser: String? = userRepository.getToken().value
        if (fuser != null) {
            val orderId = state.order?.publicId ?: ""
            navigator.goToSupport(fuser, "", orderId)
        } else {
            ScreenUtils.logMessage("fuser is empty(")
        }
    }

    fun openSupportList()  {
        // Opens support with an empty list when a token value exists; otherwise it only logs.
        val fuser: String? = userRepository.getToken().value
        if (fuser != null) {
            navigator.goToSupport(fuser, emptyList())
        } else {
            ScreenUtils.logMessage("fuser is empty(")
        }
    }

    fun openSupportTicket()  {
        // Same flow and arguments as openSupportChat.
        val fuser: String? = userRepository.getToken().value
        if (fuser != null) {
            val orderId = state.order?.publicId ?: ""
            navigator.goToSupport(fuser, "", orderId)
        } else {
            ScreenUtils.logMessage("fuser is empty")
        }
    }

    fun openDeliveryRange() {
        state.order?.let { order ->
            state.product?.let { product ->
                analyticsService.trackBlockView(ScreenRoutes.orderDetailImpression, "delivery")

                // Needs both the order and the product. A missing min or max shipping time falls
                // back to 60 days after createdAt, so when both are missing the two dates are
                // equal.
                val shippingDateMax = order.createdAt.plusDays(order.maxShippingTime ?: 60)
                val shippingDateMin = order.createdAt.plusDays(order.minShippingTime ?: 60)

                navigator.goToDeliveryInfo(
                    buttonText = resourceManager.getString(R.string.back),
                    shippingCountry = product.deliveryInfo.title,
                    shipDateMin = shippingDateMin,
                    shipDateMax = shippingDateMax,
                    price = order.shippingCostWithDiscountLocal
                )
            }
        }

    }

    fun onBackClick() {
        navigator.clearBackStack()
    }

    fun showReturnsMessage() {
        // Shows the dialog only when the parameters carry exactly the return-request event; any
        // other event, or null, does nothing.
        if (params.userConfirmedDeliveryPushwooshEvent == ANALYTICS_ORDER_EVENT_REQUEST_RETURN) {
            view()?.showReturnsDialog(buildReturnsMessage())
        }
    }

    fun openFaq() {
        // Opens support with only the token value; a null value only logs.
        val fuser: String? =  userRepository.getToken().value
        if (fuser != null) {
            navigator.goToSupport(fuser)
        } else {
            ScreenUtils.logMessage("fuser is empty")
        }
    }


    /**
     * Joins two strings, each ending in a period, with a space between them, giving "A. B.".
     */
    private fun buildReturnsMessage(): String {
        return resourceManager.getString(R.string.we_re_sorry_to_hear_that_your_order) + ". " +
                resourceManager.getString(R.string.please_contact_customer_service) + "."
    }

    // The screen's clicks, under the names the controller calls.
    fun onFaqClick() = openFaq()
    fun onContactUsClick() = openSupportTicket()
    fun onRegretsContactUsClick() = openSupportChat()
    fun onReturnsClick() = openSupportList()
    fun onGuaranteeClick() = openBuyerProtection()
    fun onWhyWaitSoLongClick() = openDeliveryRange()
    fun onOrderNumberClick() = copyOrderNumber()
    fun onMerchantClick(merchantId: MerchantId) = openMerchant(merchantId.value)
    fun onOrderClick() = openProduct()
    fun onTrackingClick() = showOrderSnackbar()
    fun onWriteReviewClick(state: OrderDetailState) = openStringDetails(state)
    // The confirm-delivery button asks first; yes completes the delivery, no shows the regrets message.
    fun onConfirmDeliveryClick() = onDeliveryDialogClosed()
    fun onOrderDialogPositiveClick() = completeDelivery()
    fun onOrderDialogNegativeClick() = showReturnsMessage()
    fun onNavigationClick() = onHomeClick()
    fun onBackPressed() = onBackClick()


    /**
     * What render sends for the tracking block: its visibility, the latest checkpoint text, the
     * formatted arrival range and whether a click should be handled.
     */
    data class TrackingUiModel(
        val isVisible: Boolean,
        val description: String,
        val expectedArrivalDateRange: String,
        val needToHandleClick: Boolean
    )


    companion object {
        // Compared with the order's status slug in render.
        const val ORDER_DELIVERED = "delivered"
        // Compared with the event passed in the parameters in showReturnsMessage.
        const val ANALYTICS_ORDER_EVENT_REQUEST_RETURN = "[APP]OrderInFulfillR3_60days_Y"

    }
}
