/*
 * Dagger subcomponent for the payment scope that injects the Stripe payment controller from its
 * module.
 */
package com.zalvovik.screen.payment.stripe.providers

import com.zalvovik.screen.payment.stripe.view.StripePaymentController
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(StripePaymentModule::class))
@PaymentScope
interface StripePaymentInjector {
    fun inject(stripePaymentController: StripePaymentController)
}
