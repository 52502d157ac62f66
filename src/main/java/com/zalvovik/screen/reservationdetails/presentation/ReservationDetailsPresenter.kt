/*
 * Drives the reservation-details screen: on init it reads the country from preferences, renders a
 * loading state and fetches the reservation by params.reserveId on an IO thread, observing the
 * result on the main thread. Each successful fetch builds a new ReservationDetailState with copy,
 * computes a localized total price and re-renders the view. The mutable state field is the one
 * snapshot that the cancel, copy and open-product actions read, so those actions do nothing until
 * a reservation has loaded. Navigation is delegated to Navigator, and both Rx subscriptions are
 * registered through addDisposable.
 */
package com.zalvovik.screen.reservationdetails.presentation

import com.zalvovik.R
import com.zalvovik.domain.factories.repository.CancelReservation
import com.zalvovik.domain.factories.repository.GetReservation
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.reservation.ReservationId
import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.rx.IgnoreResultObserver
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters
import com.zalvovik.screen.reservationdetails.ReservationDetailsView
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.ErrorUtils
import timber.log.Timber
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReservationDetailsPresenter(
    view: ReservationDetailsView,
    private val params: ReservationDetailsParameters,
    private val getReservationDetailsUseCase: GetReservation,
    private val cancelReservationItemUseCase: CancelReservation,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val userPrefs: AppPreferences2,
) : BasePresenter<ReservationDetailsView>(view) {

    /**
     * Immutable snapshot of the screen; the defaults mean nothing has loaded yet, and isLoading
     * starts true so the first render shows only the refresh indicator.
     */
    data class ReservationDetailState(
        val productId: String = "",
        val reservationItem: ReservationItem? = null,
        val isLoading: Boolean = true,
        val country: CountryItem? = null,
        val totalPrice: String = "",
    ) {

    }

    /**
     * Replaced with copy(...) rather than mutated; before the first successful load, actions find
     * a null reservationItem and an empty productId.
     */
    var state = ReservationDetailState()

    override fun onInit() {
        super.onInit()
        // The country is set before loading because handleDetails reads its language to format the
        // price, falling back to "de" when it is null.
        state = state.copy(country = userPrefs.getCountry())
        renderState(state)
        loadDetails(false)
    }

    fun renderState(state: ReservationDetailState) {
        view()?.run {
            // While loading, only the refresh indicator is turned on, and the early return skips
            // the model and the address.
            if (state.isLoading) {
                setRefreshing(true)
                return
            }
            setRefreshing(false)
            onModelLoaded(state)
            state.reservationItem?.store?.let { showAddress(it) }
        }
    }

    /**
     * isRefresh is false only for the call from onInit and true for the nested call, so one init
     * starts at most two fetches; a failed fetch leaves state unchanged and shows a network error.
     */
    fun loadDetails(isRefresh: Boolean) {
        getReservationDetailsUseCase.get(params.reserveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ReservationItem> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(details: ReservationItem) {
                    handleDetails(details)
                }

                override fun onError(e: Throwable) {
                    view()?.showNetworkError()
                    Timber.e(e)
                    ErrorUtils.logException(e)
                }

                private fun handleDetails(details: ReservationItem) {
                    // A null price counts as 0.0; for example, an amount of 12.5 and a quantity of
                    // 3 give 37.5 before two-decimal formatting.
                    val totalSum = AppUtils.formatTwoDecimals((details.price?.getAmount() ?: 0.0) * details.quantity)
                    // The currency falls back to EUR when the price or its key is missing.
                    val currency = details.price?.currencyKey ?: "EUR"
                    val country = state.country?.language ?: "de"
                    val totalPrice = AppUtils.formatPrice(
                        totalSum,
                        currency,
                        country)
                    // isLoading becomes false here and is never set back to true, so the refresh
                    // fetch re-renders without showing the indicator again.
                    state = state.copy(
                        productId = details.productId ?: "",
                        reservationItem = details,
                        isLoading = false,
                        totalPrice = totalPrice)
                    renderState(state)
                    // the first successful load triggers one refresh
                    if (!isRefresh) {
                        loadDetails(true)
                    }
                }
            })
    }

    /**
     * Does nothing unless a loaded reservation has an id; the id's value is what goes to the
     * cancel use case.
     */
    fun cancelReservation() {
        state.reservationItem?.let {
            it.id?.let { id ->
                cancelReservationItemUseCase.cancel(id.value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : IgnoreResultObserver() {
                        override fun onSubscribe(d: Disposable) {
                            addDisposable(d)
                        }

                        override fun onComplete() {
                            // On success the screen is left by clearing the whole back stack; on
                            // failure the user stays here and sees a generic error message.
                            navigator.clearBackStack()
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            view()?.showMessage(resourceManager.getString(R.string.error_something_went_wrong))
                        }
                    })
            }
        }
    }

    /**
     * The clipboard label is the reservation title, or an empty string when the title is null.
     */
    fun copyReservationId() {
        state.reservationItem?.let {
            view()?.run {
                // Without a publicId, nothing is copied and no message is shown.
                state.reservationItem?.publicId?.let { publicId ->
                    copyToClipboard(publicId, it.title ?: "")
                    showMessage(resourceManager.getString(R.string.copied_to_clipboard))
                }
            }
        }
    }

    fun openProduct() {
        // productId stays empty until a load succeeds, and also stays empty if the loaded item has
        // no productId.
        if (state.productId.isNotEmpty()) {
            navigator.goToProduct(
                state.productId,
                ProductSource.OrderDetails(state.productId),
                sourceCategoryTitle = "reservation", listingId = "reservation")
        }
    }

    fun close() = navigator.clearBackStack()

    fun openMerchant(merchantId: String) {
        navigator.goToMerchant(merchantId)
    }

    fun openSupport() {
        // Both support actions need a stored auth token; without one they only log a message and
        // do not navigate.
        userPrefs.getAuthToken()?.let {
            navigator.goToSupport(it)
        } ?: ScreenUtils.logMessage("fuser is empty")
    }

    fun openSupportList() {
        userPrefs.getAuthToken()?.let {
            navigator.goToSupport(it, emptyList())
        } ?: ScreenUtils.logMessage("fuser is empty(")
    }

    fun navigateBack() {
        navigator.clearBackStack()
    }
}
