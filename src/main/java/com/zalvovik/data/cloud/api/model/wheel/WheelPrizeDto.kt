package com.zalvovik.data.cloud.api.model.wheel

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Nested in WheelGameDto as prizeWon, which Gson leaves null when absent.
 */
data class WheelPrizeDto(
    @SerializedName("id") val id: Long,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("createdAt") val createdAt: DateTime,
    @SerializedName("updatedAt") val updatedAt: DateTime
)
