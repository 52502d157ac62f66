/*
 * Drives a checkout flow that starts on the address screen and continues into payment, acting as
 * the callback target for the address editor and for the points, Klarna, PayPal, Stripe and
 * method-choice payment screens. saveAddress reads cart availability and the default payment
 * method together and picks a route. createOrderAndGoToPayment creates the order, re-reads the
 * default method and opens Stripe or PayPal for it, and closeScreen reuses that path with the
 * stored default address. Every step navigates through the shared Navigator under the one flowId,
 * and the finish callbacks either end that flow as successful or step back.
 */
package com.zalvovik.screen.flow.checkout2

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.cart.CartAvailabilityUseCase
import com.zalvovik.domain.cart.CreateOrderUseCase
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaypalPaymentMethod
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.BasketRepository
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.screen.address.inject.AddressEditPresenter
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow
import com.zalvovik.screen.payment.points.presentation.PointsPaymentFlow
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckoutFlowPresenter(
    private val flowId: FlowId,
    private val navigator: Navigator,
    private val basketRepository: BasketRepository,
    private val analytics: AnalyticsTracker,
    private val checkAllCartItemsForPointsUseCase: CartAvailabilityUseCase,
    private val paymentRepository: PaymentRepository,
    private val addressRepository: AddressRepository,
    private val resourceManager: ResourceManager,
    private val createOrderUseCase: CreateOrderUseCase
): AddressEditPresenter, PaymentMethodFlow, KlarnaFlow, PaypalFlow, PointsPaymentFlow, PaymentFlow  {



    /**
     * Clears the whole back stack instead of popping one screen, unlike finishWithFailure and
     * goToFallback.
     */
    override fun goBack() {
        navigator.clearBackStack()
    }

    override fun getSaveText(): String {
        return resourceManager.getString(R.string.buy)
    }

    override fun getTitle(): String {
        return resourceManager.getString(R.string.add_address_and_continue)
    }

    override fun onScreenShown() {
        analytics.trackAddAddress()
    }

    /**
     * Returns a Completable that does nothing until subscribed; both reads are subscribed on io,
     * and routing happens once the zipped pair arrives.
     */
    override fun saveAddress(address: AddressItem): Completable {
        return zipToPair(
            checkAllCartItemsForPointsUseCase.observeCartAvailability(),
            paymentRepository.getDefaultPaymentMethod()
        )
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { pair ->
                val (isOnlyPointsItems, paymentMethod) = pair
                // Branch order matters: a points-only cart opens points payment even when a
                // default method exists. Only otherwise does a set default method create the
                // order, and with NoPaymentMethod the payment methods screen opens instead.
                when {
                    isOnlyPointsItems -> navigateToPointsPaymentScreen()
                    paymentMethod !is NoPaymentMethod -> createOrderAndGoToPayment(address)
                    else -> navigateToPaymentMethodsScreen()
                }

            }
    }

    /**
     * The order and the default method are read together, so navigation uses the method current
     * when the order is made. The retry wrapper sits over the whole zip on io; after it the basket
     * is invalidated and navigation runs on the main thread. A card opens Stripe, PayPal opens
     * PayPal, and any other method completes with no navigation. Any error clears the back stack
     * and is then passed on.
     */
    private fun createOrderAndGoToPayment(address: AddressItem): Completable {
        return zipToPair(
            createOrderUseCase.createOrder(address),
            paymentRepository.getDefaultPaymentMethod()
        )
            .subscribeOn(Schedulers.io())
            .retrySingleWithBackoff()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basketRepository.invalidate() }
            .doOnSuccess { pair ->
                val (order, paymentMethod) = pair
                when (paymentMethod) {
                    is CardPaymentMethod -> navigator.goToStripePayment(flowId, false, order.id)
                    is PaypalPaymentMethod -> navigator.goToPaypalPayment(flowId, false, order.id)
                    else -> Unit
                }
            }
            .doOnError { navigator.clearBackStack() }
            .toCompletable()
    }

    private fun navigateToPointsPaymentScreen(): Completable {
        // The runnable runs on the main thread, whichever thread subscribes (the address save
        // subscribes on io).
        return Completable.fromRunnable {
            navigator.goToPointsPayment(flowId)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Uses the same main-thread pattern as the points screen, passing false as the navigator's
     * second argument, as the payment calls above do.
     */
    private fun navigateToPaymentMethodsScreen(): Completable {
        return Completable.fromRunnable {
            navigator.goToChoosePaymentMethod(flowId, false)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Skips the cart and default-method checks of saveAddress and goes straight to order creation
     * with the stored default address.
     */
    override fun closeScreen(): Completable {
        return addressRepository.getDefault().toSingle().flatMapCompletable(::createOrderAndGoToPayment)
    }

    /**
     * finishFlow, finishFlow2, finishWithSuccess and goToSuccess all end this flow with a
     * successful order, while finishWithFailure and goToFallback only pop one screen.
     */
    override fun finishFlow() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    fun finishFlow2() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    override fun finishWithSuccess() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    override fun finishWithFailure() {
        navigator.goBack()
    }

    override fun goToSuccess() {
        navigator.finishFlowWithSuccessfulOrder(flowId)
    }

    override fun goToFallback() {
        navigator.goBack()
    }
}
