/*
 * Operations the payment presenter calls to show progress, loading messages and errors.
 */
package com.zalvovik.screen.payment.stripe.view

import com.zalvovik.screen.core.view.BaseView

interface StripePaymentView : BaseView {
    fun showLoadingMessage(message: String)
    fun hideLoadingMessage()

    fun showError(message: String)
    fun showLoading()
}
