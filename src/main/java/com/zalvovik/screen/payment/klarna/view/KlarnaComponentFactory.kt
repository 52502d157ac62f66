/*
 * Builds the ControllerListener2 for a Klarna payment from its PaymentArgs.
 */
package com.zalvovik.screen.payment.klarna.view

import com.zalvovik.screen.payment.klarna.provider.ControllerListener2
import com.zalvovik.screen.payment.klarna.provider.PaymentArgs

interface KlarnaComponentFactory {
    fun createInjector(paymentArgs: PaymentArgs): ControllerListener2
}
