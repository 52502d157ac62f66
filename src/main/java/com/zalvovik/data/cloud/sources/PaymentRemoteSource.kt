package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import io.reactivex.Completable
import io.reactivex.Single
interface PaymentRemoteSource {

    fun getPaymentMethods(): Single<PaymentMethodList>

    /**
     * The card parameter type comes from the Stripe Android library.
     */
    fun addCard(card: com.stripe.android.a.b_2): Single<CardPaymentMethod>

    fun setDefaultPaymentMethod(method: String): Completable

    fun clearPaymentMethods(): Completable

    fun deletePaymentMethod(method: String): Completable

    /**
     * amount is an Int and country is nullable, so callers may omit the address.
     */
    fun createPayment(currency: String, amount: Int, country: AddressItem?): Single<String>
}
