/*
 * Gson request body for creating an order, with each JSON key set to match its property through
 * @SerializedName. Every field is nullable and defaults to null, so builders such as toOrderBody
 * name only the fields they fill. Status, paymentStatus, changeStatusComment, amountPaid, userId
 * and basketIds stay null there.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CreateOrderBody(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("changeStatusComment") val changeStatusComment: String? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("shipToCountry") val shipToCountry: String? = null,
    @SerializedName("shipToPostcode") val shipToPostcode: String? = null,
    @SerializedName("shipToCity") val shipToCity: String? = null,
    @SerializedName("shipToAddress") val shipToAddress: String? = null,
    @SerializedName("shipToAddress2") val shipToAddress2: String? = null,
    @SerializedName("shipTo") val shipTo: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("amountPaid") val amountPaid: Int? = null,
    @SerializedName("basketIds") val basketIds: String? = null
)
