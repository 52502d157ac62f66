/*
 * Localized banner content: language code, title, text and an image URL template, each possibly
 * null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class BannerContentDto(
    @SerializedName("lang") val lang: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: ImageUrlTemplateDto?
)
