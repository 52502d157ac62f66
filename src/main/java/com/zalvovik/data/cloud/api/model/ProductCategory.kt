/*
 * Gson fills id, title and sourceTitle from JSON, and absent keys keep their empty-string
 * defaults.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ProductCategory(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("sourceTitle")
    val sourceTitle: String = ""
)
