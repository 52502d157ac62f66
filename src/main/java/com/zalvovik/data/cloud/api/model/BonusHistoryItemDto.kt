package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.b_2

/**
 * Only payload is nullable; every other field is declared non-null.
 */
data class BonusHistoryItemDto(
        @SerializedName("operation") val operation: String,
        @SerializedName("points") val points: Int,
        @SerializedName("date") val date: b_2,
        @SerializedName("status") val status: String,
        @SerializedName("payload") val payload: BonusHistoryItemPayloadDto?
)
