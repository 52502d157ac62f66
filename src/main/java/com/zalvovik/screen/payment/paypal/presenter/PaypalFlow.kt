/*
 * Navigation callbacks the presenter uses to leave the PayPal screen.
 */
package com.zalvovik.screen.payment.paypal.presenter

interface PaypalFlow {
    fun goBack()

    fun finishWithSuccess()

    fun finishWithFailure()
}
