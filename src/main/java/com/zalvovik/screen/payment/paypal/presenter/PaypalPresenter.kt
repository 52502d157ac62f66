/*
 * Drives the PayPal web checkout for one order: it loads the order URL into the view, hides the
 * loading view after the first finished page, and handles the success, token and failure events
 * that the view forwards. On success it records the payment, then either pays with points before
 * finishing or refreshes the catalog and finishes.
 */
package com.zalvovik.screen.payment.paypal.presenter

import com.zalvovik.CheckoutStore
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.NotEnoughPointsException
import com.zalvovik.domain.cart.CartSelectionUseCase
import com.zalvovik.domain.cart.KlarnaPaymentUseCase
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.payment.paypal.view.PaypalPaymentView
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PaypalPresenter(
        view: PaypalPaymentView,
        private val orderId: String,
        private val flow: PaypalFlow,
        private val analyticsService: AnalyticsTracker,
        private val checkHasPointsOrderUseCase: CartSelectionUseCase,
        private val payPointsOrderUseCase: KlarnaPaymentUseCase,
        private val checkoutContainer: CheckoutStore,
        private val appPrefs: AppPreferences,
        private val userPrefs: SessionStore,
        private val loyaltyRepository: CatalogRepository,
        private val resourceManager: ResourceManager) : BasePresenter<PaypalPaymentView>(view) {

    /**
     * True from each load start until the first finished page, so later page finishes in the same
     * load leave the loading view alone.
     */
    private var loadingPending: Boolean = true
    /**
     * Kept because onPause hides the dialog without clearing this, so onResume can show it again
     * while the points payment runs.
     */
    private var progressVisible: Boolean = false

    override fun onInit() {
        super.onInit()
        loadingPending = true
        view()?.setErrorVisible(false)
        view()?.setLoadingVisible(true)
        view()?.loadUrl(paypalUrl())
    }

    override fun onResume() {
        super.onResume()
        view()?.setProgressVisible(progressVisible)
    }

    override fun onPause() {
        super.onPause()
        view()?.setProgressVisible(false)
    }

    /**
     * Appended directly to the base URL, so the base must end with a slash: a base ending in api/
     * gives api/v2/paypal/<orderId>.
     */
    private fun paypalUrl() = appPrefs.fmEnvironment.baseUrl + "v2/paypal/$orderId"

    fun goBack() {
        flow.goBack()
    }
    fun onPageLoaded() {
        if (loadingPending) {
            loadingPending = false
            view()?.setLoadingVisible(false)
        }
    }

    fun onPaymentSuccess() {
        val checkoutInfo = checkoutContainer.checkoutInfo
        checkoutInfo.paymentSystem = "Paypal"
        // increase flow count
        val newFlowCount = userPrefs.screenFlowCount + 1
        userPrefs.setOnboardingStep(newFlowCount)
        analyticsService.trackOrderPlaced(orderId, checkoutInfo, newFlowCount)

        // Each emitted flag picks a branch: true starts the points payment, which finishes on its
        // own later; false refreshes the catalog and finishes at once. Errors are only logged, so
        // the screen stays open.
        val subscription = checkHasPointsOrderUseCase.observeHasSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        payWithPoints()
                    } else {
                        loyaltyRepository.refreshCatalog()
                        flow.finishWithSuccess()
                    }
                }, Timber::e)

        bind(subscription)
    }

    /**
     * A token URL ends the flow through the failure path.
     */
    fun onTokenReceived() {
        flow.finishWithFailure()
    }

    fun onPaymentFailed() {
        view()?.setErrorVisible(true)
    }

    /**
     * Repeats the onInit load sequence, re-arming loadingPending for the next finished page.
     */
    fun retry() {
        loadingPending = true
        view()?.setErrorVisible(false)
        view()?.setLoadingVisible(true)
        view()?.loadUrl(paypalUrl())
    }

    private fun setProgress(visible: Boolean) {
        view()?.setProgressVisible(visible)
        progressVisible = visible
    }

    /**
     * On error a message is shown and progress is hidden; finishing runs only when the payment
     * completes.
     */
    private fun payWithPoints() {
        setProgress(true)
        // Progress is hidden in both subscribe branches; the message comes from doOnError, which
        // runs before the error consumer logs.
        val subscription = payPointsOrderUseCase.refreshBalanceForAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    if (it is NotEnoughPointsException) {
                        view()?.showMessage(resourceManager.getString(R.string.not_enough_points))
                    } else {
                        view()?.showMessage(resourceManager.getString(R.string.points_order_error))
                    }
                }
                .subscribe({
                    setProgress(false)
                    flow.finishWithSuccess()
                }, {
                    setProgress(false)
                    Timber.e(it)
                })

        bind(subscription)
    }
}
