/*
 * Drives a screen where the user picks a card or PayPal as the default payment method. onInit
 * starts two repository subscriptions: one fills methods with the available list, and one fills
 * both savedMethod and selectedMethod with the current default. View events then change
 * selectedMethod or cardSource. saveSelection chooses between setting a default, syncing,
 * uploading a new card, or only closing, and every successful path ends in saveAndExit. Each
 * stream runs on the io scheduler, delivers on the main thread and is handed to bind.
 */
package com.zalvovik.screen.choosepaymentmethod.presentation

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.getTaxTier
import com.zalvovik.domain.factory.auth.PaymentOptionsUseCase
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.model.payment.PaypalPaymentMethod
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.utils.CollectionExt
import com.zalvovik.utils.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

class ChoosePaymentMethodPresenter(
    view: ChoosePaymentMethodView,
    private val resourceManager: ResourceManager,
    private val paymentRepository: PaymentRepository,
    private val removeCardUseCase: PaymentOptionsUseCase,
    private val flow: PaymentMethodFlow,
    private val analyticsService: AnalyticsTracker,
    private val userPrefs: AppPreferences2,
    private val analytics: AnalyticsTracker
) : BasePresenter<ChoosePaymentMethodView>(view) {

    /**
     * Null until observePaymentMethods first emits, so early taps on either option cannot find an
     * existing method in it.
     */
    private var methods: List<PaymentMethod>? = null

    /**
     * Card entered in the card form. When it is non-null it takes precedence over selectedMethod
     * in saveSelection.
     */
    private var cardSource: com.stripe.android.model.Card? = null

    // Default method as loaded from the repository
    private var savedMethod: PaymentMethod? = null

    // Method currently picked on the screen
    private var selectedMethod: PaymentMethod? = null

    override fun onInit() {
        super.onInit()
        analytics.trackSelectPayment()
        loadMethods()
        loadSelectedMethod()
        view()?.setSaveText(flow.getSaveText())
    }

    override fun onResume() {
        super.onResume()
        updateCountry()
    }

    fun saveSelection() {
        // Both fields are the same after loadSelectedMethod, so opening the screen and pressing
        // save with no change only closes it.
        if (!hasSelectionChanged() && cardSource == null) {
            saveAndExit()
            return
        }
        analyticsService.trackPaymentService(getPaymentMethodLabel())
        val method = selectedMethod
        // A pending card is handled only in the else branch, so it is uploaded even if a saved
        // method is also selected.
        if (method != null && cardSource == null) {
            when (method) {
                is CardPaymentMethod -> method.id?.let {
                    setDefaultMethod(it)
                } ?: run {
                    saveAndExit()
                }
                is PaypalPaymentMethod -> if (method.id.isNullOrBlank()) {
                    savePaymentMethod()
                } else {
                    setDefaultMethod(method.id)
                }
                is NoPaymentMethod -> {
                    saveAndExit()
                }
            }.exhaustive
        } else if (cardSource != null) {
            saveCardSource()
        }
    }

    fun selectPaymentMethod(paymentMethod: String) {
        when (paymentMethod) {
            "method_card" -> selectedMethod = methods?.let {
                CollectionExt.findFirstOfType(it, CardPaymentMethod::class)
            }
            "method_paypal" -> {
                selectedMethod = methods?.let {
                    CollectionExt.findFirstOfType(it, PaypalPaymentMethod::class)
                } ?: run {
                    PaypalPaymentMethod()
                }
                // Switching to PayPal drops a typed card, so it will not be uploaded on save.
                cardSource = null
            }
        }
        // Unknown keys change no state but are still passed to the view.
        applyMethodSelection(paymentMethod)
    }

    fun processCardUpdate(cardSource: com.stripe.android.model.Card?) {
        this.cardSource = cardSource
        Timber.d("processCardUpdate: $cardSource")
        // Save is allowed once either a new card exists or a method is already selected.
        view()?.setPaymentSelected(this.cardSource != null || selectedMethod != null)
    }

    fun navigateBack() {
        flow.goBack()
    }

    fun onAddCardClicked() {
        view()?.showReplaceCardDialog()
    }

    fun removeCard() {
        // Save stays disabled while removal runs. Success clears every selection field and returns
        // the view to an empty card tab. Failure shows an error and turns selection back on.
        bind(removeCardUseCase.removeAvailableCard()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> {
                view()?.setPaymentSelected(false)
                view()?.setLoading(true)
            })
            .subscribe({
                cardSource = null
                selectedMethod = null
                savedMethod = null
                applyMethodSelection("method_card")
                view()?.resetSelection()
                view()?.selectPaymentMethod("method_card")
                view()?.setPaymentSelected(false)
                view()?.setLoading(false)
            }, { throwable ->
                Timber.e(throwable)
                view()?.showError(resourceManager.getString(R.string.error_while_deleting_card))
                view()?.setPaymentSelected(true)
                view()?.setLoading(false)
            }))
    }

    /**
     * Called on each resume, so a country change made elsewhere is reflected when the user
     * returns.
     */
    private fun updateCountry() {
        val country = userPrefs.country
        view()?.showPaymentMethodIcons(getTaxTier(country.name))
        // The secure-payment badge shows only when the country name equals "France", and it reuses
        // the same tier value.
        view()?.setSecurePaymentVisible(country.name == "France", getTaxTier(country.name))
    }

    private fun hasSelectionChanged(): Boolean {
        // Relies on PaymentMethod's equals, so two instances with equal data count as unchanged.
        return (this.savedMethod == this.selectedMethod).not()
    }

    /**
     * On failure, the no-internet message is shown whatever the cause, and save is re-enabled so
     * the user can retry.
     */
    private fun setDefaultMethod(methodId: String) {
        bind(paymentRepository.setDefaultPaymentMethod(methodId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> {
                view()?.setLoading(true)
                view()?.setSaveEnabled(false)
            })
            .subscribe({
                saveAndExit()
            }, { throwable ->
                Timber.e(throwable)
                view()?.setLoading(false)
                view()?.setSaveEnabled(true)
                view()?.showMessage(resourceManager.getString(R.string.no_internet_connection))
            }))
    }

    /**
     * Shows no loading state. On failure, the screen stays open with an error.
     */
    private fun savePaymentMethod() {
        bind(paymentRepository.syncPaymentMethods()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                saveAndExit()
            }, { throwable ->
                Timber.e(throwable)
                view()?.showError(resourceManager.getString(R.string.error_try_again))
            }))
    }

    /**
     * Every successful save ends here. The controls are restored on both completion and error, so
     * a failed close leaves the screen usable.
     */
    private fun saveAndExit() {
        view()?.setSaveEnabled(false)
        view()?.setLoading(true)
        val closing = flow.closeScreen().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        bind(closing.subscribe({
            view()?.setSaveEnabled(true)
            view()?.setLoading(false)
            view()?.hideKeyboard()
        }, {
            view()?.setSaveEnabled(true)
            view()?.setLoading(false)
            view()?.showError(resourceManager.getString(R.string.error_try_again))
        }))
    }

    /**
     * Loading is hidden before saveAndExit, which turns it on again straight away while the screen
     * closes.
     */
    private fun saveCardSource() {
        cardSource?.let {
            bind(paymentRepository.addPaymentMethod(it)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    view()?.setLoading(true)
                    view()?.setSaveEnabled(false)
                })
                .subscribe({
                    view()?.setLoading(false)
                    saveAndExit()
                }, { throwable ->
                    Timber.e(throwable)
                    view()?.setLoading(false)
                    view()?.setSaveEnabled(true)
                    view()?.showError(resourceManager.getString(R.string.error_try_again))
                }))
        }
    }

    /**
     * PayPal is always selectable. The card tab counts as selected only with a typed card or a
     * saved default. Example: after removeCard both are null, so save is disabled.
     */
    private fun applyMethodSelection(paymentMethod: String) {
        view()?.selectPaymentMethod(paymentMethod)
        if (paymentMethod == "method_paypal") {
            view()?.setPaymentSelected(true)
        } else {
            view()?.setPaymentSelected(cardSource != null || savedMethod != null)
        }
    }

    /**
     * The stream may emit repeatedly. Each emission replaces methods and shows the first card
     * found, but an emission with no card leaves the earlier card display in place.
     */
    private fun loadMethods() {
        bind(paymentRepository.observePaymentMethods()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentMethods ->
                methods = paymentMethods
                val card = CollectionExt.findFirstOfType(paymentMethods, CardPaymentMethod::class)
                if (card != null) {
                    view()?.showCard(card.maskedCard)
                }
            }, { throwable ->
                Timber.e(throwable)
                view()?.showError(throwable.localizedMessage.orEmpty())
            }))
    }

    private fun loadSelectedMethod() {
        bind(paymentRepository.getDefaultPaymentMethod()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentMethod ->
                savedMethod = paymentMethod
                // Setting both fields to the loaded value makes hasSelectionChanged false until
                // the user picks something.
                selectedMethod = paymentMethod
                val selected = when (paymentMethod) {
                    is PaypalPaymentMethod -> "method_paypal"
                    is CardPaymentMethod -> "method_card"
                    is NoPaymentMethod -> null
                }
                // With NoPaymentMethod, save is disabled and no tab is preselected.
                view()?.setPaymentSelected(paymentMethod != NoPaymentMethod)
                selected?.let {
                    view()?.selectPaymentMethod(it)
                }
            }, { throwable ->
                Timber.e(throwable)
                view()?.showError(throwable.localizedMessage.orEmpty())
            }))
    }

    /**
     * Gives the label sent to analytics on save: "Stripe" for a card, "Paypal" for PayPal, empty
     * otherwise.
     */
    private fun getPaymentMethodLabel(): String {
        return when (selectedMethod) {
            is CardPaymentMethod -> "Stripe"
            is PaypalPaymentMethod -> "Paypal"
            else -> ""
        }
    }
}
