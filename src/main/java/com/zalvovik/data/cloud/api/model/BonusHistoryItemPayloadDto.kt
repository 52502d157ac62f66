/*
 * Holds optional extra data for a bonus history entry: a basket id and an image URL template,
 * either of which may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class BonusHistoryItemPayloadDto(
        @SerializedName("basketId") val basketId: String?,
        @SerializedName("image") val image: ImageUrlTemplateDto?
)
