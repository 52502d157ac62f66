/*
 * Immutable collection of payment methods plus a default selection; replaceCard, removeById and
 * selectMethod each return a new list rather than mutating. Id matching goes through matchesId,
 * where NoPaymentMethod never matches and a method with a null id cannot equal a given id.
 * Removing the current default resets it to NoPaymentMethod.
 */
package com.zalvovik.domain.model.payment

class PaymentMethodList(
    val paymentMethods: List<PaymentMethod>,
    val defaultPaymentMethod: PaymentMethod
) {

    fun replaceCard(serverCard: CardPaymentMethod): PaymentMethodList {
        // Keeps only cards with a different id, then appends the server card last.
        val newCards = paymentMethods.filter {
            it is CardPaymentMethod && it.id != serverCard.id
        } + serverCard
        return PaymentMethodList(newCards, defaultPaymentMethod)
    }

    fun removeById(paymentMethodId: String): PaymentMethodList {
        val newCards = paymentMethods.filter { !it.matchesId(paymentMethodId) }
        val defaultPaymentStringId: PaymentMethod = if (defaultPaymentMethod.matchesId(paymentMethodId)) {
            NoPaymentMethod
        } else {
            defaultPaymentMethod
        }
        return PaymentMethodList(newCards, defaultPaymentStringId)
    }

    /**
     * Throws IllegalArgumentException when no method matches, leaving the receiver unchanged.
     */
    fun selectMethod(paymentMethodId: String): PaymentMethodList {
        val newDefault = paymentMethods.firstOrNull { it.matchesId(paymentMethodId) }
        if (newDefault != null) {
            return PaymentMethodList(paymentMethods, newDefault)
        } else {
            throw IllegalArgumentException("No payment method with id $paymentMethodId")
        }
    }

    private fun PaymentMethod.matchesId(id: String): Boolean = when (this) {
        NoPaymentMethod -> false
        is CardPaymentMethod -> this.id == id
        is PaypalPaymentMethod -> this.id == id
    }

    companion object {
        private val EMPTY = PaymentMethodList(emptyList(), NoPaymentMethod)

        val empty: PaymentMethodList
            get() = EMPTY
    }
}
