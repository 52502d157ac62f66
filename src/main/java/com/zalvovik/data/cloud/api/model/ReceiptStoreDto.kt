/*
 * Store details nested in a receipt's JSON; the "zip" key fills zipCode.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ReceiptStoreDto(

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("zip")
    val zipCode: String

)
