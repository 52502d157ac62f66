/*
 * Models one product variant as Gson reads it from the API: optional colour and size property ids,
 * three local prices, optional price points and an optional EAN.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key msrpLocal fills localPriceWithoutDiscount.
 */
data class Variant(
        @SerializedName("id")
        val id: String,

        @SerializedName("colorPropertyId")
        val colorPropertyId: String?,

        @SerializedName("sizePropertyId")
        val sizePropertyId: String?,

        @SerializedName("priceLocal")
        val localPrice: LocalPriceDto,

        @SerializedName("msrpLocal")
        val localPriceWithoutDiscount: LocalPriceDto,

        @SerializedName("shippingPriceLocal")
        val localShippingPrice: LocalPriceDto,

        @SerializedName("pricePoints")
        val pricePoints: Double?,

        @SerializedName("ean")
        val ean: String?
)
