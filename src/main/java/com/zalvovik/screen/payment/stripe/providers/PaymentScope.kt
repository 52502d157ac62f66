package com.zalvovik.screen.payment.stripe.providers

import javax.inject.Scope

/**
 * Scope of one payment screen's bindings, which live as long as its injector.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentScope
