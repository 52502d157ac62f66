/*
 * Gson model of an image id, URL template and origin URL, each defaulting to empty.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ImageUrlTemplateDto(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("urlTemplate")
    var urlTemplate: String = "",

    @SerializedName("urlOrigin")
    var urlOrigin: String = ""
)
