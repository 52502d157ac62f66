/*
 * Declares payment-method management around Stripe cards: adding a card yields a card payment
 * method, and methods can be listed, synced, refreshed, deleted, cleared or made default, with the
 * default readable once or observed.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.stripe.android.model.Card
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentRepository {
    fun addPaymentMethod(card: Card): Single<CardPaymentMethod>
    fun clearPaymentMethods(): Completable
    fun deletePaymentMethod(paymentMethodId: String): Completable
    /**
     * These two return plain Booleans synchronously, unlike the Rx-based members around them.
     */
    fun hasPaymentMethods(): Boolean
    fun isPaymentReady(): Boolean
    fun observePaymentMethods(): Single<List<PaymentMethod>>
    fun refreshPaymentMethods()
    fun syncPaymentMethods(): Completable
    fun setDefaultPaymentMethod(paymentMethodId: String): Completable
    fun observeDefaultPaymentMethod(): Observable<PaymentMethod>
    fun getDefaultPaymentMethod(): Single<PaymentMethod>
}
