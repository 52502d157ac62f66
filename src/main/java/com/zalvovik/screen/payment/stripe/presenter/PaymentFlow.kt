/*
 * Lets the payment presenter leave its flow, either backward or as finished.
 */
package com.zalvovik.screen.payment.stripe.presenter

interface PaymentFlow {
    fun goBack()
    fun finishFlow()
}
