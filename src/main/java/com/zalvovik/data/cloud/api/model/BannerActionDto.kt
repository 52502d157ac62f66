package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * What a tap on a banner does: type is product, webview or category, value its target.
 */
class BannerActionDto(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String
)
