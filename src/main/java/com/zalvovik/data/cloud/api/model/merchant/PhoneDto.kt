/*
 * Phone number as three strings, country code, code and number, from same-named JSON keys.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

data class PhoneDto(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("number")
    val number: String,
)
