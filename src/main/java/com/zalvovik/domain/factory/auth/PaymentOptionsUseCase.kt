/*
 * Deletes the first card payment method found among the observed payment methods: each emitted
 * list is mapped to that card's id, which is then passed to the repository's delete call.
 */
package com.zalvovik.domain.factory.auth

import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.utils.findFirstOfType
import io.reactivex.Completable

class PaymentOptionsUseCase(private val paymentRepository: PaymentRepository) {

    fun removeAvailableCard(): Completable {
        return paymentRepository.observePaymentMethods()
                .map(this::getServerCardId)
                .flatMapCompletable { id -> paymentRepository.deletePaymentMethod(id) }
    }

    /**
     * error() throws IllegalStateException when the list holds no CardPaymentMethod, so the stream
     * fails before any delete is attempted.
     */
    private fun getServerCardId(methods: List<PaymentMethod>): String {
        return methods
                .findFirstOfType(CardPaymentMethod::class)
                ?.id
                ?: error("No card as payment option found")
    }
}
