/*
 * Request body naming a payment method, with an optional Stripe token that defaults to null.
 */
package com.zalvovik.data.cloud.api.model.payment

import com.google.gson.annotations.SerializedName

data class SavePaymentMethodBody(
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("stripeToken")
    val stripeToken: String? = null,
)
