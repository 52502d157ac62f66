/*
 * Drives the extra ten percent discount dialog. It applies a promo code, taken from the settings
 * repository, as a voucher, doing the work on the io scheduler and reporting on the main thread.
 * It shows loading and error through the view and clears the navigator's back stack on close, on
 * decline, on success and on failure. Screen state is an immutable ExtraTenState that each change
 * replaces by copy and then hands to render.
 */
package com.zalvovik.screen.extraten.presenter

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.cart.ApplyPromocodeUseCase
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.extraten.view.ExtraTenView
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers.io
import timber.log.Timber

class ExtraTenPresenter(view: ExtraTenView,
                        private val navigator: Navigator,
                        private val applyPromocodeUseCase: ApplyPromocodeUseCase,
                        private val remoteConfigRepository: SettingsRepository2) : BasePresenter<ExtraTenView>(view) {

    /**
     * Holds the state across the one request; it is only ever replaced by copy, never mutated.
     */
    private var state = ExtraTenState()

    fun onCloseClicked() {
        navigator.clearBackStack()
    }

    fun onNoThanksClicked() {
        navigator.clearBackStack()
    }

    fun applyPromoCode() {
        // The code comes from the "extraTenPromoCode" setting. Callbacks are observed on the main
        // thread because they touch views.
        applyPromocodeUseCase.applyPromocode(remoteConfigRepository.readSetting("extraTenPromoCode"), isVoucher = true)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        // The disposable is registered with the base presenter. Loading is
                        // rendered here so the progress bar appears before any result arrives.
                        addDisposable(d)
                        state = state.copy(isLoading = true)
                        render(state)
                    }

                    // Tells the view (its listener goes on to the order) before the flow closes:
                    // closing destroys the dialog, after which view() is null.
                    override fun onComplete() {
                        view()?.showSuccess()

                        navigator.clearBackStack()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)

                        // A hasError value of true makes render call showError, which reaches the
                        // listener before the back stack is cleared. isLoading is left as it was,
                        // still true.
                        state = state.copy(hasError = true)
                        render(state)

                        navigator.clearBackStack()
                    }

                })
    }

    fun render(state: ExtraTenState) {
        view()?.apply {
            setLoading(state.isLoading)

            // Only non-null is tested, so even a hasError of false would call showError.
            if (state.hasError != null) showError()
        }
    }

    data class ExtraTenState(val isLoading: Boolean = false, val hasError: Boolean? = null, val succeed: Boolean? = null)
}
