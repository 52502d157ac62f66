/*
 * Starts a checkout from the current cart and chooses where it goes next: points payment, the
 * address form, the payment method chooser, or an order that is created and paid by card, PayPal
 * or Klarna. submitOrder gathers cart availability, the default payment method and the default
 * address, and createOrderForPaymentMethod branches on them. Each branch returns a Completable
 * that navigates when subscribed. A fresh payment flow id is made for each submission and passed
 * to the navigation targets, and payment choices are written into the shared checkout info and
 * sent to analytics.
 */
package com.zalvovik.screen.flow.checkout2

import com.zalvovik.CheckoutStore
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.cart.CartAvailabilityUseCase
import com.zalvovik.domain.cart.CreateOrderUseCase
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.model.payment.PaypalPaymentMethod
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.FlowProvider
import com.zalvovik.utils.exhaustive
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.zalvovik.utils.reactive.toOptionSingle
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentOrderCreator(
    private val flowInitializer: FlowProvider,
    private val checkAllCartItemsForPointsUseCase: CartAvailabilityUseCase,
    private val basketRepository: BasketRepository,
    private val paymentRepository: PaymentRepository,
    private val checkoutContainer: CheckoutStore,
    private val addressRepository: AddressRepository,
    private val createOrderUseCase: CreateOrderUseCase,
    private val analytics: AnalyticsTracker,
    private val navigator: Navigator,
) {

    /**
     * Routes checkout to points payment, a regular order or a Klarna order,
     * depending on the cart, the default payment method and the selected address.
     */
    fun submitOrder(): Completable {
        // The three sources are zipped, so routing waits for all of them. Only the address lookup
        // is moved to io and wrapped as an option, which the combiner unwraps to a nullable item.
        // The chosen Completable is built in the combiner but subscribed only after observeOn, so
        // its navigation runs on the main thread.
        return Single.zip(
            checkAllCartItemsForPointsUseCase.observeCartAvailability(),
            paymentRepository.getDefaultPaymentMethod(),
            addressRepository.getDefault().subscribeOn(Schedulers.io()).toOptionSingle()
        ) { isOnlyPointsItems, selectedPaymentMethod, selectedAddress ->
            createOrderForPaymentMethod(isOnlyPointsItems, selectedPaymentMethod, selectedAddress.get())
        }.observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { it }
    }

    private fun createOrderForPaymentMethod(
        isOnlyPointsItems: Boolean,
        paymentMethod: PaymentMethod,
        item: AddressItem?
    ): Completable {
        // A new standard payment flow is created on every call, before any branch is chosen.
        // Payment readiness, not the method type, decides between the regular route and the Klarna
        // route.
        val flowId = flowInitializer.createStandardPaymentFlow()
        val isPaymentReady = paymentRepository.isPaymentReady()
        return when {
            isOnlyPointsItems -> payWithPoints(flowId, isPaymentReady, item)
            !isPaymentReady -> {
                trackPaymentSelection(false, paymentMethod)
                routeToPayment(flowId, item, paymentMethod)
            }
            else -> {
                trackPaymentSelection(true, paymentMethod)
                createAndPayKlarnaOrder(flowId)
            }
        }
    }

    /**
     * With an address, readiness picks the payment address chooser (PayByPoints) over the points
     * payment screen. Without an address the add form opens, whatever readiness is. observeOn
     * moves only the completion signal, and the runnable runs on the subscribing thread.
     */
    private fun payWithPoints(
        flowId: FlowId,
        isPaymentReady: Boolean,
        item: AddressItem?
    ): Completable {
        return when {
            isPaymentReady && item != null -> {
                Completable.fromRunnable {
                    navigator.goToChoosePaymentAddress(AddressEntryPoint.PayByPoints, flowId, true)
                }.observeOn(AndroidSchedulers.mainThread())
            }
            item != null -> Completable.fromRunnable {
                navigator.goToPointsPayment(flowId)
            }.observeOn(AndroidSchedulers.mainThread())
            else -> Completable.fromRunnable {
                navigator.showAddressForm(flowId, true, AddressMode.Add)
            }.observeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun routeToPayment(
        flowId: FlowId,
        item: AddressItem?,
        paymentMethod: PaymentMethod,
    ): Completable {
        return if (item == null) {
            //Go to add address screen
            Completable.fromRunnable {
                navigator.showAddressForm(flowId, true, AddressMode.Add)
            }.observeOn(AndroidSchedulers.mainThread())
        }
        else {
            // Create order
            if (paymentMethod !is NoPaymentMethod) {
                createAndPayRegularOrder(paymentMethod, item)
            } else {
                // Go to payment screen
                Completable.fromRunnable {
                    navigator.goToChoosePaymentMethod(flowId, true)
                }.observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * This is reached only with a card or PayPal method, because routeToPayment sends
     * NoPaymentMethod to the chooser, so the null branch just completes. The basket is invalidated
     * before the switch to the main thread. Navigation uses a second flow id created here, not the
     * one from createOrderForPaymentMethod.
     */
    private fun createAndPayRegularOrder(
        paymentMethod: PaymentMethod,
        item: AddressItem
    ): Completable {
        return createOrderUseCase.createOrder(item)
            .retrySingleWithBackoff()
            .doOnSuccess { basketRepository.invalidate() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { order ->
                val id = flowInitializer.createStandardPaymentFlow()
                when (paymentMethod) {
                    is CardPaymentMethod -> navigator.goToStripePayment(id, true, order.id)
                    is PaypalPaymentMethod -> navigator.goToPaypalPayment(id, true, order.id)
                    is NoPaymentMethod -> null
                }.exhaustive
            }
            .toCompletable()
    }

    /**
     * Creates the order without an address and hands both the order's sourceId and its id to the
     * Klarna screen on the main thread.
     */
    private fun createAndPayKlarnaOrder(flowId: FlowId): Completable {
        return createOrderUseCase.createOrder()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { order ->
                navigator.goToKlarnaPayment(flowId, true, order.sourceId, order.id)
            }
            .toCompletable()
    }

    /**
     * Changes the shared checkout info in the store before tracking it. The Klarna flag outranks
     * the method type: (false, PaypalPaymentMethod) records Paypal, (true, PaypalPaymentMethod)
     * records Klarna, and (false, NoPaymentMethod) records none.
     */
    private fun trackPaymentSelection(isKlarna: Boolean, paymentMethod: PaymentMethod) {
        val checkoutInfo = checkoutContainer.checkoutInfo
        checkoutInfo.paymentSystem = (
            if (isKlarna) "Klarna" else if (paymentMethod is PaypalPaymentMethod) "Paypal" else if (paymentMethod is CardPaymentMethod) "Stripe" else "none"
        )
        analytics.trackCheckoutInfo(checkoutInfo)
    }

}
