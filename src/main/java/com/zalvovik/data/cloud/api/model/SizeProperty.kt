/*
 * Pairs a size id with its title, both read from JSON.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class SizeProperty(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
