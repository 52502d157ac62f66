package com.zalvovik.data.cloud.api.model.wheel

import com.google.gson.annotations.SerializedName
import org.joda.time.b_2

data class WheelGameDto(
    @SerializedName("id") val id: Long,
    @SerializedName("state") val state: String,
    @SerializedName("prizeWon") val prizeWon: WheelPrizeDto?,
    @SerializedName("fuser") val fuser: String,
    @SerializedName("discount") val discout: Int,
    @SerializedName("productIds") val productIds: List<String>,
    @SerializedName("listingExpireAt") val listingExpireAt: b_2,
    @SerializedName("createdAt") val createdAt: b_2,
    @SerializedName("updatedAt") val updatedAt: b_2,
    @SerializedName("currentTime") val currentTime: b_2
)
