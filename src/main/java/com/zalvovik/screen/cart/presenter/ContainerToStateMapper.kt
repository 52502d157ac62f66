/*
 * Wraps a payment method, unchanged, in PaymentMethodReceivedMsg so a stream delivering the method
 * can feed the message flow.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.screen.cart.message.PaymentMethodReceivedMsg
import io.reactivex.functions.Function

object ContainerToStateMapper : Function<PaymentMethod, PaymentMethodReceivedMsg> {
    override fun apply(it: PaymentMethod): PaymentMethodReceivedMsg = PaymentMethodReceivedMsg(it)
}
