/*
 * Declares remote payment-method calls: listing them, saving a Stripe Card, making one the
 * default, saving PayPal, and deleting one by id.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import io.reactivex.Completable
import io.reactivex.Single
interface PaymentRemoteSource {

    fun getPaymentMethods(): Single<PaymentMethodList>

    fun saveStripeCard(card: com.stripe.android.model.Card): Single<CardPaymentMethod>

    fun setDefaultPaymentMethod(paymentMethodId: String): Completable

    fun savePaypalPaymentMethod(): Completable

    fun deletePaymentMethod(paymentMethodId: String): Completable

    /**
     * Orders quantity pieces of one variant to the given address; the result is a single String.
     */
    fun createInstantOrder(variantId: String, quantity: Int, address: AddressItem): Single<String>
}
