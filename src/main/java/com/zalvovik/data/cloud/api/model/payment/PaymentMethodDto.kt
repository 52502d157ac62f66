/*
 * A saved payment method: id, nullable type and card details, and isDefault read from JSON key
 * default.
 */
package com.zalvovik.data.cloud.api.model.payment

import com.google.gson.annotations.SerializedName

class PaymentMethodDto(

    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("default")
    val isDefault: Boolean,
    @SerializedName("card")
    val cardInfo: PaymentMethodCardInfo?,
)
