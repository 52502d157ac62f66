/*
 * Runs a buy-now checkout for a single product. ProductFlowStarter stores the product and variant
 * as the cart, creates a flow id and opens the first screen needed: the address form, the payment
 * method choice or confirmation. InstantOrderFlow then serves each of those screens, plus the
 * Stripe and PayPal payment screens, for that same flow id. After confirmation it creates an order
 * and hands the order id to the payment screen that matches the default method. finishWithSuccess
 * and finishFlow close the flow as a successful order, while finishWithFailure only steps back one
 * screen.
 */
package com.zalvovik.screen.flow.coordinator

import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.domain.map
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaypalPaymentMethod
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.AddressRepository2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.toOptional
import com.zalvovik.domain.payment.InstantPaymentOrder
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.inject.AddressEditPresenter
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationLayoutConfig
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.FlowProvider
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow
import com.zalvovik.utils.exhaustive
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each navigator call passes the same flowId, so every screen opened from here stays inside this
 * flow.
 */
class InstantOrderFlow constructor(
    private val flowId: FlowId,
    private val navigator: Navigator,
    private val createInstantOrderUseCase: InstantPaymentOrder,
    private val addressRepository: AddressRepository,
    private val instantPaymentRepository: AddressRepository2,
    private val resourceManager: ResourceManager,
    private val paymentRepository: PaymentRepository
) : AddressEditPresenter,
    PaymentMethodFlow,
    ConfirmationFlow,
    PaypalFlow,
    PaymentFlow {


    override fun goBack() {
        navigator.goBack()
    }

    override fun getTitle(): String = resourceManager.getString(R.string.add_address_and_continue)

    /**
     * After the address screen, the default payment method decides the next step: none calls
     * goToChoosePaymentMethod with false, while PayPal or card goes to confirmation. The lookup runs on io
     * and navigation on the main thread.
     */
    override fun saveAddress(address: AddressItem): Completable =
        paymentRepository.getDefaultPaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { defaultPaymentMethod ->
                when (defaultPaymentMethod) {
                    is NoPaymentMethod -> navigator.goToChoosePaymentMethod(flowId, false)
                    is PaypalPaymentMethod, is CardPaymentMethod -> navigator.goToConfirmation(flowId, false)
                }.exhaustive
            }
            .toCompletable()

    /**
     * Nothing is loaded or tracked when a screen appears, so this is a no-op.
     */
    override fun onScreenShown() = Unit

    override fun getSaveText(): String = resourceManager.getString(R.string.save)

    /**
     * Unlike saveAddress, this goes straight to confirmation without reading the default payment
     * method. Subscribing on the main thread makes the navigation run there.
     */
    override fun closeScreen(): Completable =
        Completable.fromRunnable {
            navigator.goToConfirmation(flowId, false)
        }.subscribeOn(AndroidSchedulers.mainThread())


    /**
     * Creating the order and navigating to payment happen only when the returned Completable is
     * subscribed.
     */
    override fun onPaymentConfirmed(): Completable {
        return observeFlowState()
    }

    /**
     * When no default address exists, the Optional stays empty and formatAddress is not applied.
     */
    override fun observeDeliveryAddress(): Observable<Optional<String>> {
        return addressRepository.observeDefault()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.map(AddressItem::formatAddress) }
    }

    /**
     * NoPaymentMethod is turned into null by takeIf and then into an empty Optional, so the screen
     * sees no label rather than a placeholder. No schedulers are set here, so emissions arrive on
     * whatever thread the repository uses.
     */
    override fun observePaymentMethod(): Observable<Optional<String>> =
        paymentRepository.observeDefaultPaymentMethod()
            .map { method -> method.takeIf { it !is NoPaymentMethod }?.label.toOptional() }

    // Creates the order, then opens the payment screen that matches the default payment method
    private fun observeFlowState(): Completable =
        zipToPair(createInstantOrderUseCase.createInstantOrder(), paymentRepository.getDefaultPaymentMethod())
            .subscribeOn(Schedulers.io())
            .retrySingleWithBackoff()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (orderId, paymentMethod) ->
                when (paymentMethod) {
                    is CardPaymentMethod -> navigator.goToStripePayment(flowId, false, orderId)
                    is PaypalPaymentMethod -> navigator.goToPaypalPayment(flowId, false, orderId)
                    else -> Unit
                }
            }
            .toCompletable()

    /**
     * The cart item read here is the one ProductFlowStarter.startFlow wrote with setCart.
     */
    override fun observeSelectedItem(): Observable<Optional<CartItem>> =
        instantPaymentRepository.observeAddresses()

    /**
     * The new count is written to that same repository, so observeSelectedItem reflects it.
     */
    override fun changeCartItemCount(count: Int): Completable =
        instantPaymentRepository.setQuantity(count)

    /**
     * A new config is built on each call, so the string resources are resolved at call time.
     * Address and payment method are both editable here, which lets the user change either before
     * placing the order.
     */
    override fun getScreenState(): ConfirmationLayoutConfig = ConfirmationLayoutConfig(
        isAddressEditable = true,
        isPaymentMethodEditable = true,
        confirmationButtonText = resourceManager.getString(R.string.place_order),
        isShippingVisible = true,
        deliveryTitle = resourceManager.getString(R.string.delivery_address)
    )

    /**
     * Makes the same navigator call as finishWithSuccess, so both entry points end the flow
     * identically.
     */
    override fun finishFlow() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    override fun finishWithSuccess() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    /**
     * The flow is not finished on failure; only one screen is popped.
     */
    override fun finishWithFailure() {
        navigator.goBack()
    }

    /**
     * This is the entry point of the flow; each startFlow call creates a new flow id.
     */
    class ProductFlowStarter(
        private val flowInitializer: FlowProvider,
        private val instantPaymentRepository: AddressRepository2,
        private val addressRepository: AddressRepository,
        private val paymentRepository: PaymentRepository,
        private val navigator: Navigator
    ) {

        /**
         * setCart runs as soon as startFlow is called, before anything subscribes, so the cart is
         * replaced even if the Completable is never subscribed. A missing default address becomes
         * AddressItem() through toSingle. The flow id is created only after both lookups succeed,
         * so a failing lookup leaves no flow. Calls here pass true where InstantOrderFlow passes
         * false.
         */
        fun startFlow(product: ProductModel, variant: VariantModel): Completable {
            instantPaymentRepository.setCart(product, variant)
            return zipToPair(
                addressRepository.getDefault().toSingle(AddressItem()),
                paymentRepository.getDefaultPaymentMethod()
            ).observeOn(AndroidSchedulers.mainThread())
                .map { (defaultAddress, paymentMethod) ->
                    val flowId = flowInitializer.createInstantPaymentFlow()
                    // An empty address means none is saved yet, so the address form opens first
                    when {
                        // The address check comes first. So with no address and NoPaymentMethod,
                        // the form opens, and saveAddress then routes to the payment method
                        // choice. With no address and PayPal, saveAddress leads to confirmation.
                        defaultAddress == AddressItem() -> navigator.showAddressForm(flowId, true, AddressMode.Add)
                        paymentMethod is NoPaymentMethod -> navigator.goToChoosePaymentMethod(flowId, true)
                        else -> navigator.goToConfirmation(flowId, true)
                    }
                }
                .toCompletable()
        }
    }
}
