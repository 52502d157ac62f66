package com.zalvovik.data.cloud.api.model

import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Both b_2 dates pass to ReservationItem unchanged through toItem; quantity and price are copied
 * as given.
 */
data class ReservationDto(

    @SerializedName("id")
    val id: String,

    @SerializedName("publicId")
    val publicId: String,

    @SerializedName("merchant")
    val merchant: MerchantDto,

    @SerializedName("reservationDate")
    val reservationDate: DateTime,

    @SerializedName("reservationExpireDate")
    val reservationExpireDate: DateTime,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("variant")
    val variant: VariantReservationDto,

    @SerializedName("priceLocal")
    val priceLocal: LocalPriceDto

)
