/*
 * Holds a status record from JSON, and createdAt and updatedAt stay raw strings because no date
 * parsing happens here.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class StatusData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String
)
