/*
 * Narrows a CheckoutFlowPresenter to one of six flow interfaces with Kotlin's as cast. Each cast
 * succeeds only if the runtime object implements the target type and otherwise throws
 * ClassCastException, so callers depend on the presenter implementing whichever type they request.
 * The flowId constructor value is exposed as a property and is not read by any of the casts.
 */
package com.zalvovik.screen.flow.checkout

import com.zalvovik.screen.address.inject.AddressEditPresenter
import com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlow
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter
import com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow
import com.zalvovik.screen.payment.points.presentation.PointsPaymentFlow
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow

class PaymentFlowHelper(
        val flowId: FlowId
) {
    fun asAddress(flow: CheckoutFlowPresenter) = flow as AddressEditPresenter

    fun asChoosePaymentMethod(flow: CheckoutFlowPresenter) = flow as PaymentMethodFlow

    fun asStripe(flow: CheckoutFlowPresenter) = flow as PaymentFlow

    fun asPoints(flow: CheckoutFlowPresenter) = flow as PointsPaymentFlow

    fun asKlarna(flow: CheckoutFlowPresenter) = flow as KlarnaFlow

    fun asPaypal(flow: CheckoutFlowPresenter) = flow as PaypalFlow
}
