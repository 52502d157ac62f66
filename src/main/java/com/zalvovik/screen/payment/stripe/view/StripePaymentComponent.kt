/*
 * Lets a parent component create the payment injector from a module that holds the view and the
 * order id.
 */
package com.zalvovik.screen.payment.stripe.view

import com.zalvovik.screen.payment.stripe.providers.StripePaymentInjector
import com.zalvovik.screen.payment.stripe.providers.StripePaymentModule

interface StripePaymentComponent {
    fun createInjector(module: StripePaymentModule) : StripePaymentInjector
}
