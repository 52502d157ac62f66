/*
 * Holds the view and order id that a PayPal injector is built from.
 */
package com.zalvovik.screen.payment.paypal.provider

import com.zalvovik.screen.payment.paypal.view.PaypalPaymentView

class PaypalModule(
        val controller: PaypalPaymentView,
        val orderId: String)
