/*
 * Gson maps the JSON id and title keys onto this pair, and missing keys keep the empty-string
 * defaults.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class ProductBusinessCategory(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String = ""
)
