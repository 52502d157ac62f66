/*
 * Holds two optional merchant flags: JSON isTop fills isBestSeller, and isFmRated fills
 * isCertifiedByFm.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

data class MerchantBadgesDto(
        @SerializedName("isTop")
        val isBestSeller: Boolean?,

        @SerializedName("isFmRated")
        val isCertifiedByFm: Boolean?
)
