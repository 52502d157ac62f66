/*
 * Gson model of a price carried as a decimal value, an integer value, a currency key and
 * preformatted text.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class LocalPriceDto(
    @SerializedName("value") val value: Double,
    @SerializedName("valueInt") val valueInt: Int,
    @SerializedName("currencyKey") val currencyKey: String,
    @SerializedName("formatted") val formatted: String
)
