package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * JSON key discountPercent is read into discount; all three may be null.
 */
class BannerParamsDto(
    @SerializedName("dohId") val dohId: String?,
    @SerializedName("endDate") val endDate: DateTime?,
    @SerializedName("discountPercent") val discount: Int?
)
