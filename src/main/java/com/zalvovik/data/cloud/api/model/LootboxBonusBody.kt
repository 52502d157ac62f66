/*
 * Gson JSON payload pairing an integer bonus amount with a type string.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class LootboxBonusBody(@SerializedName("amount") val amount: Int,
                            @SerializedName("type") val type: String)
