/*
 * Display operations the PayPal presenter drives: loading the page, and showing loading, progress,
 * error and message states.
 */
package com.zalvovik.screen.payment.paypal.view

import com.zalvovik.screen.core.view.BaseView

interface PaypalPaymentView : BaseView {
    fun loadUrl(url: String)

    fun setLoadingVisible(visible: Boolean)

    fun showMessage(message: String)

    fun setProgressVisible(visible: Boolean)

    fun setErrorVisible(visible: Boolean)
}
