/*
 * Builds a PayPal injector from a module holding the view and the order id.
 */
package com.zalvovik.screen.payment.paypal.view

import com.zalvovik.screen.payment.paypal.provider.PaypalInjector
import com.zalvovik.screen.payment.paypal.provider.PaypalModule

interface PaypalInjectorFactory {
    fun createInjector(module: PaypalModule): PaypalInjector
}
