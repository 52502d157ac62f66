/*
 * Gson model of a loyalty operation and its points; status and amount are nullable, so callers
 * must handle null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class LoyaltyOperationDto(
    @SerializedName("operation") val operation: String,
    @SerializedName("points") val points: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("amount") val amount: Int?
)
