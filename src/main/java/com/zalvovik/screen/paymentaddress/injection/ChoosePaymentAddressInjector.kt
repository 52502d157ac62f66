/*
 * Declares the one injection point that supplies dependencies to a ChoosePaymentAddressController.
 */
package com.zalvovik.screen.paymentaddress.injection

import com.zalvovik.screen.paymentaddress.view.controller.ChoosePaymentAddressController

interface ChoosePaymentAddressInjector {
    fun inject(controller: ChoosePaymentAddressController)
}
