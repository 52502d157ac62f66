package com.zalvovik.data.cloud.api.model.wheel

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class WheelGameDto(
    @SerializedName("id") val id: Long,
    @SerializedName("state") val state: String,
    @SerializedName("prizeWon") val prizeWon: WheelPrizeDto?,
    @SerializedName("fuser") val fuser: String,
    @SerializedName("discount") val discout: Int,
    @SerializedName("productIds") val productIds: List<String>,
    @SerializedName("listingExpireAt") val listingExpireAt: DateTime,
    @SerializedName("createdAt") val createdAt: DateTime,
    @SerializedName("updatedAt") val updatedAt: DateTime,
    @SerializedName("currentTime") val currentTime: DateTime
)
