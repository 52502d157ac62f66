/*
 * Declares one injection entry point that fills in the dependencies of a
 * ChoosePaymentMethodController.
 */
package com.zalvovik.screen.choosepaymentmethod.router

import com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController

interface ChoosePaymentMethodInjector {
    fun inject(controller: ChoosePaymentMethodController)
}
