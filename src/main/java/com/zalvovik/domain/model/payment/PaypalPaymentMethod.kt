/*
 * Paypal method with an optional id, printed by toString as Paypal(id=…).
 */
package com.zalvovik.domain.model.payment

data class PaypalPaymentMethod(val id: String? = null) : PaymentMethod() {
    override fun toString(): String = "Paypal(id=$id)"
}
