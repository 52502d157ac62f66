/*
 * Carries the address view, the entry point and an optional flow id into the injection of the
 * payment address screen, exposed through plain getters.
 */
package com.zalvovik.screen.paymentaddress.injection

import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.paymentaddress.view.PaymentAddressView

class ChoosePaymentAddressArgs(
    private val view: PaymentAddressView,
    private val navMode: AddressEntryPoint,
    private val flowId: FlowId?
) {
    fun getFlowId() = flowId
    fun getView() = view
    fun getNavMode() = navMode
}
