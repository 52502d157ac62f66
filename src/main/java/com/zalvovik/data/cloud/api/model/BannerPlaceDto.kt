/*
 * Banner placement: type is required, JSON key position is read into positionRow, idInType is
 * optional.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class BannerPlaceDto(
    @SerializedName("type") val type: String,
    @SerializedName("position") val positionRow: Int?,
    @SerializedName("idInType") val idInType: String?
)
