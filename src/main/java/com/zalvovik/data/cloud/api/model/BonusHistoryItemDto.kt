package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only payload is nullable; every other field is declared non-null.
 */
data class BonusHistoryItemDto(
        @SerializedName("operation") val operation: String,
        @SerializedName("points") val points: Int,
        @SerializedName("date") val date: DateTime,
        @SerializedName("status") val status: String,
        @SerializedName("payload") val payload: BonusHistoryItemPayloadDto?
)
