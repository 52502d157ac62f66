/*
 * Drives the checkout confirmation screen by merging the flow's selected item, address and payment
 * method with the user's country into one immutable ConfirmationState, and redraws the view on
 * each change. Every stream result is moved to the main thread and passed through setState, which
 * replaces the state and calls render, so the state is read and written on one thread. The initial
 * state comes from the flow's layout config at construction; onInit then subscribes all streams,
 * and onResume re-renders the latest state. User actions such as count changes, promocodes and
 * payment confirmation run on io and report back through the same setState path.
 */
package com.zalvovik.screen.confirmation.checkout

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.Optional.Some
import com.zalvovik.domain.cart.ApplyPromocodeUseCase
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.cart.presenter.isBelowThreshold
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.cart.item.CartItemUiMapper
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.reactive.combineToPair
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ConfirmationPresenter(
    view: ConfirmationView,
    private val cartItemMapper: CartItemUiMapper,
    private val userPreferences: SessionStore,
    private val flow: ConfirmationFlow,
    private val navigator: Navigator,
    private val applyPromocodeUseCase: ApplyPromocodeUseCase,
    private val analytics: AnalyticsTracker,
    private val resourceManager: ResourceManager
) : BasePresenter<ConfirmationView>(view) {

    /**
     * Buffers count change requests from the UI; bindCartItemChanges debounces them and runs them
     * one at a time before they reach the flow.
     */
    private val changeCartItemCountRelay: PublishRelay<ChangeCartItemCountPayload> = PublishRelay.create()

    /**
     * Single source of truth for the screen, replaced only through setState with copies and never
     * changed in place.
     */
    private var state: ConfirmationState = createInitialState()

    override fun onInit() {
        super.onInit()
        // Nothing from the flow or preferences reaches the view before these subscriptions start
        // here, and the impression is tracked once per init.
        bindCountry()
        bindDeliveryAddress()
        bindPaymentMethod()
        bindCartItems()
        bindCartItemChanges()
        analytics.trackOrderReviewImpression()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the stored state so a returning view shows the latest values without waiting for
        // a new stream emission.
        render(state)
    }

    /**
     * Copies the screen-specific flags and texts from the flow's layout config; every other field
     * keeps ConfirmationState's defaults until a stream fills it.
     */
    private fun createInitialState(): ConfirmationState {
        return flow.getScreenState().let {
            ConfirmationState(
                isAddressEditable = it.isAddressEditable,
                isPaymentMethodEditable = it.isPaymentMethodEditable,
                footerButtonText = it.confirmationButtonText,
                isShippingVisible = it.isShippingVisible,
                deliveryTitle = it.deliveryTitle
            )
        }
    }

    /**
     * All state changes go through here, so the view always shows the state that was last stored.
     */
    private fun setState(newState: ConfirmationState) {
        state = newState
        render(state)
    }

    fun render(state: ConfirmationState) {
        // Does nothing when no view is attached; onResume later renders the stored state.
        view()?.apply {
            // When no address is held, a prompt asking the user to add one is shown instead; the
            // payment method below falls back the same way.
            val deliveryAddress = state.deliveryAddress?.get()
                ?: resourceManager.getString(R.string.add_an_address)

            showDeliveryAddress(deliveryAddress)
            showDeliveryTitle(state.deliveryTitle)
            setAddressEditable(state.isAddressEditable)

            val paymentMethod = state.paymentMethod?.get()
                ?: resourceManager.getString(R.string.add_billing_information)
            setPaymentEditable(state.isPaymentMethodEditable)
            showPaymentMethod(paymentMethod)

            // The item row is left unchanged until the first selected item arrives.
            state.cartItem?.let { showCartItem(it) }
            // One loading indicator covers both promocode application and order creation.
            setLoading(state.isApplyingPromocode || state.isCreatingOrder)
            showFooterButtonText(state.footerButtonText)

            // Prices need both the item and the country used for formatting, which arrive from
            // separate streams in either order, so they are drawn only once both are present.
            if (state.cartItem != null && state.userCountryCode != null) {
                val cartItem = state.cartItem.source
                val currency = cartItem.priceWithDiscountLocal.currencyKey
                val shippingPrice = cartItem.shippingPriceWithDiscountLocal.getAmount()

                // Shipping is charged per unit: an amount of 2.5 with quantity 3 shows 7.5, while
                // zero or less shows the free label.
                if (shippingPrice > 0) {
                    val shippingPriceFormatted =
                        AppUtils.formatAmount((cartItem.quantity * shippingPrice).toBigDecimal())
                    showShippingPrice(
                        AppUtils.formatPrice(
                            shippingPriceFormatted,
                            currency,
                            state.userCountryCode
                        )
                    )
                } else {
                    showShippingPrice(resourceManager.getString(R.string.free))
                }

                // Total is shipping plus price per unit, times quantity: (2.5 + 10) * 3 = 37.5,
                // formatted with the same currency and country.
                showTotalPrice(
                    AppUtils.formatPrice(
                        AppUtils.formatAmount(((cartItem.shippingPriceWithDiscountLocal.getAmount() + cartItem.priceWithDiscountLocal.getAmount()) * cartItem.quantity).toBigDecimal()),
                        currency,
                        state.userCountryCode
                    )
                )
            }

            showPromocodeError(state.promocodeError)
            setPromocodeApplied(state.isPromocodeApplied)
            setShippingVisible(state.isShippingVisible)
        }
    }

    fun onCloseClicked() {
        // Leaves through the flow, unlike closeScreen, which goes back through the navigator
        // directly.
        flow.goBack()
    }

    fun changeCartItemCount(payload: ChangeCartItemCountPayload) {
        // A count of zero is dropped here and never reaches the flow.
        if (payload.count == 0) {
            return
        }
        changeCartItemCountRelay.accept(payload)
    }

    fun openProduct(cartItem: CartItem) {
        // Passes the item's id, name and image as preloaded data; the list position and category
        // fields have no value from the basket and stay null.
        navigator.goToProduct(
            parameters = OpenProductParameters(
                productId = cartItem.id,
                preloadedProduct = PreloadedProductModel(
                    id = cartItem.id,
                    name = cartItem.name,
                    image = cartItem.imageUrl
                ),
                impressionSource = ProductSource.Basket,
                sourceCategoryTitle = null, productPosition = null, listingId = null, bucketId = null,
                isForPoints = cartItem.isForPoints
            )
        )
    }

    fun openMerchant(merchantId: String) {
        navigator.goToMerchant(merchantId)
    }

    fun confirmPayment() {
        // Turns the loading indicator on before the request; both outcomes below turn it off
        // again.
        setState(state.copy(isCreatingOrder = true))

        flow.onPaymentConfirmed()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setState(state.copy(isCreatingOrder = false))
            }, { throwable ->
                if (throwable is IllegalAccessError) {
                    view()?.showSnackbar(
                        throwable.message ?: resourceManager.getString(R.string.error_login_something_went_wrong)
                    )
                } else {
                    view()?.showSnackbar(resourceManager.getString(R.string.error_login_something_went_wrong))
                }
                setState(state.copy(isCreatingOrder = false))
            }).bind()
    }

    fun applyPromocode(promocode: String) {
        // Blank input such as spaces sets an inline error instead of calling the use case.
        if (promocode.isNotBlank()) {
            applyPromocodeUseCase.applyPromocode(promocode = promocode, isVoucher = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Timber::e)
                .subscribe({
                    view()?.showSnackbar(resourceManager.getString(R.string.promocode_applied))
                    view()?.clearPromocodeInput()
                    setState(
                        state.copy(
                            isApplyingPromocode = false,
                            isPromocodeApplied = true
                        )
                    )
                }, this::showPromocodeError)
                .bind()
        } else {
            setState(state.copy(promocodeError = resourceManager.getString(R.string.promocode_empty)))
        }
    }

    fun clearError() {
        // Clears the inline promocode error that blank input sets.
        setState(state.copy(promocodeError = null))
    }

    fun openAddressChooser() {
        navigator.goToChoosePaymentAddress(AddressEntryPoint.ChooseAddressFromCart)
    }

    fun closeScreen() {
        navigator.goBack()
    }

    private fun showPromocodeError(throwable: Throwable) {
        ErrorUtils.logException(throwable)
        // Server errors get a generic message, and any other failure is reported as an unknown
        // promocode.
        val resId = if (ErrorUtils.isServerError(throwable)) {
            R.string.error_something_went_wrong
        } else {
            R.string.promocode_not_found
        }
        view()?.showSnackbar(resourceManager.getString(resId))
    }

    private fun bindCartItemChanges() {
        // With a 200 ms debounce only the last request of a burst is sent: taps at 0 and 100 ms
        // send just the second, about 200 ms after it.
        changeCartItemCountRelay
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            // at most one count change request runs at a time
            .flatMap({
                flow.changeCartItemCount(it.count)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        view()?.showSnackbar(
                            resourceManager.getString(R.string.error_login_something_went_wrong)
                        )
                    }
                    .onErrorComplete()
                    .andThen(Observable.empty<Unit>())
            }, 1)
            .subscribe({ }, Timber::e)
            .bind()
    }

    private fun bindPaymentMethod() {
        // Each emitted payment method replaces the stored one, and render falls back to the
        // billing prompt when it holds no value.
        flow
            .observePaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setState(state.copy(paymentMethod = it)) },
                Timber::e
            ).bind()
    }

    /**
     * Stores the country's language field as the code render uses for price formatting.
     */
    private fun bindCountry() {
        userPreferences
            .observeCountry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setState(state.copy(userCountryCode = it.language)) },
                Timber::e
            )
            .bind()
    }

    private fun bindDeliveryAddress() {
        flow.observeDeliveryAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setState(state.copy(deliveryAddress = it)) },
                Timber::e
            )
            .bind()
    }

    private fun bindCartItems() {
        combineToPair(
            flow.observeSelectedItem()
                .filter { it is Some<*> }
                .map { (it as Some<*>).value as CartItem },
            userPreferences.observeCountry()
        )
            .subscribeOn(Schedulers.io())
            .map { (cartItem, userCountry) ->
                cartItemMapper.toUiModel(
                    item = cartItem,
                    country = userCountry,
                    isSelected = true,
                    hideVatFree = false,
                    isReadOnly = true
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The threshold is checked on the raw item, and the dialog reappears, after
                    // the state update, on every emission that stays below it.
                    val isBelowThreshold = isBelowThreshold(listOf(it.source))
                    setState(state.copy(cartItem = it))
                    if (isBelowThreshold) {
                        view()?.showMinimalOrderDialog()
                    }
                },
                Timber::e
            ).bind()
    }
}
