/*
 * Contract whose inject call takes a PayPal payment controller.
 */
package com.zalvovik.screen.payment.paypal.provider

import com.zalvovik.screen.payment.paypal.view.PaypalPaymentController

interface PaypalInjector {
    fun inject(controller: PaypalPaymentController)
}
