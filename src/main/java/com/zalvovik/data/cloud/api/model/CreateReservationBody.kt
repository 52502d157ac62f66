/*
 * Request body for a reservation, where quantity defaults to one when only variantId is given.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CreateReservationBody(
    @SerializedName("variantId")
    val variantId: String = "",

    @SerializedName("quantity")
    val quantity: Int = 1
)
