/*
 * Gson model of a user's loyalty totals; totalOfflineCheckIns is read from the JSON key
 * totalCheckIn and may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class LoyaltyUserBonusesDto(
    @SerializedName("balance") val balance: Int,
    @SerializedName("totalPointsGot") val totalPointsGot: Int,
    @SerializedName("totalProductsBought") val totalProductsBought: Int,
    @SerializedName("totalCheckIn") val totalOfflineCheckIns: Int?
)
