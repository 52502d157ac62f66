/*
 * Runs the card payment screen: on init it starts the payment chain and the loading message
 * stream, and it locks the navigation drawer while the screen is resumed. The chain pays by card
 * unless an earlier run already did, then reads whether points are selected, pays those if they
 * are, and finally calls finishFlow. Two flags persist between runs: cardPaid lets retryPayment
 * resume after a partial success, and inProgress blocks goBack while a run is active.
 */
package com.zalvovik.screen.payment.stripe.presenter

import com.zalvovik.CheckoutStore
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.NotEnoughPointsException
import com.zalvovik.domain.cart.CartSelectionUseCase
import com.zalvovik.domain.cart.KlarnaPaymentUseCase
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.OrderPaymentService
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.loading.MessageRotator
import com.zalvovik.screen.main.main.presenter.DrawerView
import com.zalvovik.screen.payment.stripe.view.StripePaymentView
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class StripePaymentPresenter(
        view: StripePaymentView,
        private val orderId: String,
        private val payOrderUseCase: OrderPaymentService,
        private val checkHasPointsOrderUseCase: CartSelectionUseCase,
        private val payPointsOrderUseCase: KlarnaPaymentUseCase,
        private val flow: PaymentFlow,
        private val analyticsService: AnalyticsTracker,
        private val checkoutContainer: CheckoutStore,
        private val shimmeringTextDelegate: MessageRotator,
        private val resourceManager: ResourceManager,
        private val userPrefs: SessionStore,
        private val drawerView: WeakReference<DrawerView>
) : BasePresenter<StripePaymentView>(view) {

    /**
     * Set when the payment chain is subscribed and cleared when it completes or fails; goBack
     * ignores back presses while it is true.
     */
    private var inProgress: Boolean = false

    /**
     * True once the card payment for this order has completed; a retry then skips it.
     */
    private var cardPaid: Boolean = false

    override fun onInit() {
        super.onInit()

        payOrder()
        observeShimmeringText()
    }

    override fun onResume() {
        super.onResume()
        // The drawer stays locked only while the screen is resumed; if the weak reference has been
        // cleared, nothing is locked.
        drawerView.get()?.lockDrawer()
    }

    override fun onPause() {
        super.onPause()
        drawerView.get()?.unlockDrawer()
    }

    private fun observeShimmeringText() {
        bind(shimmeringTextDelegate.messageStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    v -> if (v == "") {
                        v?.let { view()?.hideLoadingMessage() }
                    } else {
                        v?.let { view()?.showLoadingMessage(v) }
                }
            })
    }

    /**
     * Pays the order, then records analytics, then pays with points if they are selected.
     * finishFlow (the successful order) runs on completion only; an error shows its message and
     * keeps the payment screen.
     */
    private fun payOrder() {
        val cardPayment = if (cardPaid) Completable.complete() else payOrderUseCase.payForOrder(orderId)
                .doOnComplete {
                    cardPaid = true
                    val checkoutInfo = checkoutContainer.checkoutInfo
                    checkoutInfo.paymentSystem = "Stripe"
                    // A stored screenFlowCount of 2 gives an orderNumber of 3, which is both saved
                    // through setOnboardingStep and sent with the order event.
                    var orderNumber = userPrefs.screenFlowCount + 1
                    userPrefs.setOnboardingStep(orderNumber)
                    analyticsService.trackOrderPlaced(orderId, checkoutInfo, orderNumber)
                }
        // andThen reads the points selection only after the card step completes, so a card failure
        // skips the points step entirely.
        bind(cardPayment
                .andThen(checkHasPointsOrderUseCase.observeHasSelected())
                .flatMapCompletable { hasPoints: Boolean ->
                    Timber.tag("points").d("start points pay")
                    if (hasPoints) {
                        // Points are paid only when they are selected; a failure here ends the
                        // chain before finishFlow, while cardPaid stays true.
                        payPointsOrderUseCase.refreshBalanceForAddress()
                    } else {
                        Completable.complete()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view()?.showLoading(); inProgress = true }
                .doOnTerminate { inProgress = false }
                .doOnComplete { flow.finishFlow() }
                .subscribe(Action {}, Consumer<Throwable> {
                    e ->
                    Timber.e(e)
                    // Only a points shortfall gets its own message; every other error shows the
                    // generic one.
                    if (e is NotEnoughPointsException) {
                        view()?.showError(resourceManager.getString(R.string.not_enough_points))
                    } else {
                        view()?.showError(resourceManager.getString(R.string.error_something_went_wrong))
                    }
                }))
    }

    /**
     * Reruns the chain; the card payment and the analytics counter bump are skipped once paid.
     */
    fun retryPayment() {
        payOrder()
    }

    fun goBack() {
        if (!inProgress) {
            flow.goBack()
        }
    }
}
