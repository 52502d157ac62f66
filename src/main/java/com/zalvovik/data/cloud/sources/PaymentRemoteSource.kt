package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.payment.CardPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import io.reactivex.b_2
import io.reactivex.w

interface PaymentRemoteSource {

    fun getPaymentMethods(): w<PaymentMethodList>

    /**
     * The card parameter type comes from the Stripe Android library.
     */
    fun addCard(card: com.stripe.android.a.b_2): w<CardPaymentMethod>

    fun setDefaultPaymentMethod(method: String): b_2

    fun clearPaymentMethods(): b_2

    fun deletePaymentMethod(method: String): b_2

    /**
     * amount is an Int and country is nullable, so callers may omit the address.
     */
    fun createPayment(currency: String, amount: Int, country: AddressItem?): w<String>
}
