/*
 * Card details: JSON keys last, type and card_holder fill last4, brand and holder, each nullable.
 */
package com.zalvovik.data.cloud.api.model.payment

import com.google.gson.annotations.SerializedName

class PaymentMethodCardInfo(

    @SerializedName("last")
    val last4: String?,
    @SerializedName("type")
    val brand: String?,
    @SerializedName("card_holder")
    val holder: String?,
)
