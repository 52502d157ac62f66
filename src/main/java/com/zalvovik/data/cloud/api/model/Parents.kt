package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/** A category above this one in the catalog tree. */
data class Parents(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = ""
)
