/*
 * Gson model of an image with an optional direct url and an optional url template.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("url")
    val url: String?,

    @SerializedName("urlTemplate")
    val urlTemplate: String?
)
