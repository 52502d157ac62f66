/*
 * Exposes a PaymentMethodFlowImpl through its PaymentMethodFlow interface. toFlow returns the same
 * instance it is given.
 */
package com.zalvovik.screen.choosepaymentmethod.presenter

import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlowImpl

class PaymentMethodFlowProvider {
    fun toFlow(flow: PaymentMethodFlowImpl): PaymentMethodFlow {
        return flow
    }
}
