/*
 * Runs the Klarna payment screen: onInit loads a payment URL, built from the environment base URL
 * and source id, into the web view, and the web view callbacks report progress back to this
 * presenter. When the order is confirmed or the PayPal step completes, the payment is marked
 * started, any one-hour voucher is removed, the onboarding step advances and analytics records the
 * order. After that the screen either pays with loyalty points or refreshes the catalog and
 * finishes. The extra-ten dialog callbacks can replace the order and reload its URL.
 */
package com.zalvovik.screen.payment.klarna.presenter

import com.zalvovik.CheckoutInfo
import com.zalvovik.CheckoutStore
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.NotEnoughPointsException
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.factory.screen.OneHourBannerUseCase
import com.zalvovik.domain.cart.CartSelectionUseCase
import com.zalvovik.domain.cart.CreateOrderUseCase
import com.zalvovik.domain.cart.KlarnaPaymentUseCase
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.extraten.view.controller.ExtraTenDialogListener
import com.zalvovik.screen.payment.klarna.view.KlarnaWebViewCallback
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Serves as both the web view callback and the extra-ten dialog listener, so it passes itself to
 * navigator.showExtraTen.
 */
class KlarnaPaymentPresenter(
		view: KlarnaView,
		private var orderId: String,
		private var sourceId: String,
		private val payPointsOrderUseCase: KlarnaPaymentUseCase,
		private val extraTenValidator: ExtraTenPrompts,
		private val oneHourTimerUseCase: OneHourBannerUseCase,
		private val createOrderUseCase: CreateOrderUseCase,
		private val checkHasPointsOrderUseCase: CartSelectionUseCase,
		private val appPrefs: AppPreferences,
		private val userPrefs: SessionStore,
		private val checkoutContainer: CheckoutStore,
		private val analytics: AnalyticsTracker,
		private val loyaltyRepository: CatalogRepository,
		private val resourceManager: ResourceManager,
		private val flow: KlarnaFlow,
		private val navigator: Navigator
) : BasePresenter<KlarnaView>(view),
		ExtraTenDialogListener,
		KlarnaWebViewCallback {

	/** Whether the payment has been started */
	private var paymentStarted = false
	/** Whether continuing the flow should go to the fallback section */
	private var fallbackRequested = false
	/**
	 * Last requested progress visibility, restored in onResume; onPause hides the progress without
	 * changing this.
	 */
	private var progressVisible = false
	/**
	 * Built once from the construction-time sourceId and rebuilt only in onSucceeded when a new
	 * order replaces this one.
	 */
	private var paymentUrl = ScreenUtils.buildPaymentUrl(appPrefs.fmEnvironment.baseUrl, sourceId)
	/** Loading is hidden once the first page has been loaded */
	private var awaitingFirstPage = true

	override fun onInit() = super.onInit().also {
		// Resetting this lets the first onPageFinished after init hide the loading indicator.
		awaitingFirstPage = true
		view()?.showUrl(paymentUrl)
	}

	override fun onResume() {
		super.onResume()
		view()?.setProgressVisible(progressVisible)
	}

	override fun onPause() {
		super.onPause()
		view()?.setProgressVisible(false)
	}

	private fun setProgressVisible(visible: Boolean) {
		view()?.setProgressVisible(visible)
		this.progressVisible = visible
	}

	/**
	 * Checks in priority order: a passing extra-ten check always opens that dialog first, even
	 * after a confirmed order. Only then does fallbackRequested choose between the fallback and a
	 * plain back navigation.
	 */
	fun continueFlow() = when {
		extraTenValidator.validate() -> navigator.showExtraTen(this)
		fallbackRequested -> goToFallback()
		else -> flow.goBack()
	}

	/**
	 * Both callers set paymentStarted to true before reaching this.
	 */
	fun finishFlow() = if (paymentStarted) goToSuccess() else goToFallback()

	override fun onPaypalDone() {
		paymentStarted = true
		oneHourTimerUseCase.removeVoucherIfApplied(checkoutContainer)
		userPrefs.setOnboardingStep(userPrefs.getScreenFlowCount() + 1)
		recordPaymentMethod()
		// For each value emitted, true pays the order with points; false refreshes the catalog and
		// ends the flow instead.
		bind(checkHasPointsOrderUseCase.observeHasSelected()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ hasSelected ->
					if (hasSelected) payWithPoints() else {
						loyaltyRepository.refreshCatalog()
						finishFlow()
					}
				}, Timber::e)
		)
	}

	private fun payWithPoints() {
		setProgressVisible(true)
		// The progress stays visible until the points payment completes.
		bind(payPointsOrderUseCase.payWithKlarna(orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError { error ->
					if (error is NotEnoughPointsException) {
						view()?.showMessage(resourceManager.getString(R.string.not_enough_points))
					} else {
						view()?.showMessage(resourceManager.getString(R.string.points_order_error))
					}
				}
				.subscribe({
					setProgressVisible(false)
					goToSuccess()
				}, {
					setProgressVisible(false)
					Timber.e(it)
				})
		)
	}

	/**
	 * Same steps as onPaypalDone, except that it also sets fallbackRequested, so a later
	 * continueFlow goes to the fallback instead of back.
	 */
	override fun onOrderConfirmed() {
		paymentStarted = true
		oneHourTimerUseCase.removeVoucherIfApplied(checkoutContainer)
		userPrefs.setOnboardingStep(userPrefs.getScreenFlowCount() + 1)
		recordPaymentMethod()
		fallbackRequested = true
		bind(checkHasPointsOrderUseCase.observeHasSelected()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ hasSelected ->
					if (hasSelected) payWithPoints() else {
						loyaltyRepository.refreshCatalog()
						finishFlow()
					}
				}, Timber::e)
		)
	}

	/**
	 * Leaves for the fallback right away, without setting paymentStarted or recording analytics.
	 */
	override fun onPaymentStarted() {
		goToFallback()
	}

	override fun onPageFinished(url: String?) {
		if (awaitingFirstPage) {
			awaitingFirstPage = false
			view()?.hideLoading()
		}
	}

	override fun onErrorDismissed() {
		// Does nothing if no view is attached; otherwise it shows the promo code error and clears
		// the back stack.
		view()?.let {
			it.showPromocodeError()
			navigator.clearBackStack()
		}
	}

	override fun onSucceeded() {
		Timber.d("extraTenPromoApplied")
		// Replaces orderId and paymentUrl with the new order's values before reloading.
		// awaitingFirstPage is not reset, so loading is not hidden again for this page.
		bind(createOrderUseCase.createOrder()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ createOrderResponseItem ->
				orderId = createOrderResponseItem.id
				paymentUrl = ScreenUtils.buildPaymentUrl(
					appPrefs.fmEnvironment.baseUrl,
					createOrderResponseItem.sourceId
				)
				view()?.showUrl(paymentUrl)
			}, {
				view()?.showMessage(resourceManager.getString(R.string.error_login_something_went_wrong))
			})
		)
	}

	private fun recordPaymentMethod() {
		val checkoutInfo = checkoutContainer.checkoutInfo
		// Skipped for the shared empty instance. Otherwise it writes the payment system onto the
		// shared checkout info before tracking the order.
		if (checkoutInfo != CheckoutInfo.empty) {
			checkoutInfo.paymentSystem = "Klarna"
			analytics.trackOrderPlaced(orderId, checkoutInfo, userPrefs.getScreenFlowCount())
		}
	}

	private fun goToSuccess() = flow.goToSuccess()
	private fun goToFallback() = flow.goToFallback()
}
