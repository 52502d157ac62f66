/*
 * Turns (method, isDefault) pairs into a PaymentMethodList that keeps every method in order. The
 * default is the first pair flagged true, or NoPaymentMethod when none is; for example,
 * [(A,false),(B,true),(C,true)] gives B.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.domain.model.payment.NoPaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethod
import com.zalvovik.domain.model.payment.PaymentMethodList
import io.reactivex.functions.Function

internal object PaymentMethodListMapper : Function<List<Pair<PaymentMethod, Boolean>>, PaymentMethodList> {

    override fun apply(t: List<Pair<PaymentMethod, Boolean>>) = toPaymentMethodList(t)

    private fun toPaymentMethodList(pairs: List<Pair<PaymentMethod, Boolean>>) =
        PaymentMethodList(
            paymentMethods = pairs.map { it.first },
            defaultPaymentMethod = pairs.firstOrNull { it.second }?.first ?: NoPaymentMethod
        )
}
