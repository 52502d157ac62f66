/*
 * Gson-serialised product line naming the variant and the number of units ordered.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CreateInstantOrderProductDto(
    @SerializedName("variantId") val variantId: String,
    @SerializedName("quantity") val quantity: Int
)
