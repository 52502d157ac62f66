/*
 * Message wrapping one PaymentMethod; equality follows that method's own equals.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.payment.PaymentMethod

data class PaymentMethodReceivedMsg(val paymentMethod: PaymentMethod) : Message()
