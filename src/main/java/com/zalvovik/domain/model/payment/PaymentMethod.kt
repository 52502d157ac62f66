/*
 * Closed hierarchy of payment methods, where label maps each subtype to its display text
 * exhaustively.
 */
package com.zalvovik.domain.model.payment

sealed class PaymentMethod {

    val label: String
        get() = when (this) {
            is CardPaymentMethod -> maskedCard.displayText
            is PaypalPaymentMethod -> "Paypal"
            NoPaymentMethod -> ""
        }

}
