/*
 * Loads the user's country and a validated receipt for one transaction id on the io scheduler,
 * then folds each result into an immutable state copy on the main thread. setState is the only
 * place state changes, and every change re-renders the whole view. Receipt details are drawn only
 * once both country and receipt are present, so the two loads may finish in either order. A retry
 * from the view calls loadReceipt again without reloading the country.
 */
package com.zalvovik.screen.instorereceipt.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.utils.AppUtils.formatLocalPrice
import com.zalvovik.utils.formatPrice
import com.zalvovik.utils.formatTwoDecimals
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

class InStoreReceiptPresenter(
        view: InStoreReceiptView,
        private val transactionId: StringValue,
        private val userPreferences: SessionStore,
        private val ordersRepository: OrderRepository2,
        private val navigator: Navigator,
        private val analytics: AnalyticsTracker
) : BasePresenter<InStoreReceiptView>(view) {

    /**
     * Starts neither loading nor in error, so isIdle is true until onInit begins the receipt
     * request.
     */
    private var state = InStoreReceiptState(
        isLoadingReceipt = false,
        isAfterReceiptError = false,
        receipt = null,
        country = null,
        vat = 0.0
    )

    override fun onInit() {
        super.onInit()
        // Both requests start together; neither waits for the other.
        loadCountry()
        loadReceipt()

        analytics.trackReceipt()
    }

    /**
     * Replacing the state and rendering together keeps the screen in step with the latest
     * snapshot.
     */
    private fun setState(newState: InStoreReceiptState) {
        state = newState

        render(state)
    }

    //region View callbacks
    fun reloadReceipt() {
        loadReceipt()
    }

    fun onBackClicked() {
        navigator.goBack()
    }
    //endregion

    private fun render(state: InStoreReceiptState) {
        // With no view attached nothing is drawn, but the state is still kept for the next render.
        view()?.run {
            showContent(state.isIdle)

            showLoading(state.isLoading)
            showError(state.isError)

            val receipt = state.receipt
            val country = state.country
            // If the receipt arrives before the country, content is shown without details; the
            // later country emission re-renders and fills them in.
            if (receipt != null && country != null) {
                showQrCode(receipt.qrCodeUrl)

                val orderDate = formatOrderDate(receipt.orderDate)
                showOrderDate(orderDate)
                showOrderTime(formatOrderTime(receipt.orderDate))
                showReceiptNumber(receipt.number.toString())

                showGrossPrice(formatLocalPrice(receipt.grossPrice, country.language))
                showVat(formatPrice(state.vat, receipt.grossPrice.currencyKey, country.language))
                showStoreAddress(buildAddress(receipt))
            }
        }
    }

    /**
     * Converted to the device's default zone first, so for example a UTC time late in the evening
     * can show the next day's date.
     */
    private fun formatOrderDate(date: DateTime) = date.withZone(DateTimeZone.getDefault()).toString("MMMM, dd")
    // Drops only the leading zero of the hour, so "09:15" becomes "9:15" and "00:30" becomes "0:30"
    private fun formatOrderTime(date: DateTime) =
            date.withZone(DateTimeZone.getDefault()).toString("HH:mm").removePrefix("0")

    /**
     * trimMargin strips everything up to each '|', giving three lines: store name, address and zip
     * code.
     */
    private fun buildAddress(receipt: OrderReceiptItem) = """
        |${receipt.storeName}
        |${receipt.storeAddress}
        |${receipt.storeZipCode}
    """.trimMargin()

    private fun loadCountry() {
        // The subscription is kept through bind; every country emission replaces state.country and
        // re-renders.
        bind(userPreferences.observeCountry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setState(state.copy(country = it)) }, Timber::e))
    }

    private fun loadReceipt() {
        // Clears any earlier error so that a retry shows the loading indicator rather than the old
        // error.
        setState(state.copy(isLoadingReceipt = true, isAfterReceiptError = false))

        // VAT is the gross price minus the price without VAT, passed through formatTwoDecimals and
        // parsed back to Double; for example, 12.00 minus 10.08 gives 1.92.
        bind(ordersRepository.validateOrder(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ receipt ->
                val vat = formatTwoDecimals(receipt.grossPrice.getAmount() - receipt.priceWithoutVat.getAmount()).toDouble()
                setState(
                    state.copy(
                        isLoadingReceipt = false,
                        receipt = receipt,
                        vat = vat
                    )
                )
            }, {
                // The previous receipt and vat are kept; the error flag makes isIdle false, which
                // hides the content.
                setState(
                    state.copy(
                        isLoadingReceipt = false,
                        isAfterReceiptError = true
                    )
                )
            }))
    }
}
