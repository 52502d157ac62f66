/*
 * Pays for an order with the default payment method, accepting only card methods. The method is
 * fetched, its label logged, and then dispatched by type. Any other type becomes a logged
 * IllegalArgumentException, returned as a failed Completable.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.PaymentRepository
import timber.log.Timber
import com.zalvovik.utils.ErrorUtils
import io.reactivex.Completable

class OrderPaymentService(private val ordersRepository: OrderRepository2, private val paymentRepository: PaymentRepository) {
    fun payForOrder(orderId: String): Completable {
        return paymentRepository.getDefaultPaymentMethod()
                .doOnSuccess { Timber.d("paymentMethodInfo: ${it.label}") }
                .flatMapCompletable {
                    confirmOrderPayment(orderId, it)
                }
    }

    /**
     * Only CardPaymentMethod reaches payOrder. For any other type, the exception is built and
     * logged right here, before anyone subscribes to the Completable.error that wraps it.
     */
    private fun confirmOrderPayment(orderId: String, paymentMethod: PaymentMethod) : Completable = when (paymentMethod) {
        is CardPaymentMethod -> ordersRepository.payOrder(orderId)
        else -> IllegalArgumentException("Stripe payment support only ServerCard").also {
            ErrorUtils.logException(it)
        }.let { Completable.error(it) }
    }
}
