/*
 * Banner with placement, action, content and params; the banners list nests further BannerDto
 * objects, so one banner can hold a tree of them.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class BannerDto(
    @SerializedName("type") val type: String,
    @SerializedName("place") val place: BannerPlaceDto?,
    @SerializedName("action") val action: BannerActionDto?,
    @SerializedName("content") val content: BannerContentDto?,
    @SerializedName("banners") val banners: List<BannerDto>?,
    @SerializedName("params") val params: BannerParamsDto?
)
