/*
 * Holds one flow id and hands out the InstantOrderFlow typed as each screen's own interface. Each
 * to* method returns the same object it receives, so every screen in a flow talks to one
 * coordinator while seeing only its own contract.
 */
package com.zalvovik.screen.flow.providers

import com.zalvovik.screen.address.inject.AddressEditPresenter
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.coordinator.InstantOrderFlow
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow

class FlowCaster(private val flowId: FlowId) {

    fun getFlowId(): FlowId {
        return flowId
    }

    /**
     * The upcast is implicit, because InstantOrderFlow implements all five interfaces.
     */
    fun toAddressFlow(flow: InstantOrderFlow): AddressEditPresenter {
        return flow
    }

    fun toConfirmationFlow(flow: InstantOrderFlow): ConfirmationFlow {
        return flow
    }

    fun toChoosePaymentMethodFlow(flow: InstantOrderFlow): PaymentMethodFlow {
        return flow
    }

    fun toStripePaymentFlow(flow: InstantOrderFlow): PaymentFlow {
        return flow
    }

    fun toPaypalPaymentFlow(flow: InstantOrderFlow): PaypalFlow {
        return flow
    }
}
