/*
 * Calls the presenter makes to draw the receipt screen: three visibility toggles for content,
 * loading and error, and setters that take already-formatted strings.
 */
package com.zalvovik.screen.instorereceipt.presenter

import com.zalvovik.screen.core.view.BaseView

interface InStoreReceiptView : BaseView {
    fun showContent(visible: Boolean)
    fun showLoading(visible: Boolean)
    fun showError(visible: Boolean)

    fun showQrCode(qrCodeUrl: String)

    fun showOrderDate(date: String)
    fun showOrderTime(time: String)
    fun showReceiptNumber(receiptNumber: String)

    fun showGrossPrice(grossPrice: String)
    fun showVat(vat: String)
    fun showStoreAddress(address: String)
}
