/*
 * Card payment method pairing an optional server id with its masked card.
 */
package com.zalvovik.domain.model.payment

class CardPaymentMethod(val id: String?, val maskedCard: MaskedCard) : PaymentMethod()
