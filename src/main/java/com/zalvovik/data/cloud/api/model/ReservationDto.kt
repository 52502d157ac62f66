package com.zalvovik.data.cloud.api.model

import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.google.gson.annotations.SerializedName

import org.joda.time.b_2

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
    val reservationDate: b_2,

    @SerializedName("reservationExpireDate")
    val reservationExpireDate: b_2,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("variant")
    val variant: VariantReservationDto,

    @SerializedName("priceLocal")
    val priceLocal: LocalPriceDto

)
