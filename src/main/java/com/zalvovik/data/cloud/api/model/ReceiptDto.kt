package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Uses snake_case JSON keys, unlike the camelCase keys of ReservationDto.
 */
data class ReceiptDto(

    @SerializedName("id")
    val id: Int,

    @SerializedName("created_at")
    val createdAt: DateTime,

    @SerializedName("gross_price")
    val grossPrice: LocalPriceDto,

    @SerializedName("price_without_vat")
    val priceWithoutVat: LocalPriceDto,

    @SerializedName("store")
    val store: ReceiptStoreDto

)
