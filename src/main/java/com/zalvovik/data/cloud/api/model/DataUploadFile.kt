package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * size is an Int, so Gson fails the whole parse if the server sends a value above Int.MAX_VALUE.
 */
data class DataUploadFile(
    @SerializedName("id") val id: String,
    @SerializedName("filename") val filename: String,
    @SerializedName("filenameOriginal") val filenameOriginal: String,
    @SerializedName("size") val size: Int,
    @SerializedName("dir") val dir: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
    @SerializedName("url") val url: String,

    @SerializedName("createdAt") val createdAt: DateTime,
    @SerializedName("updatedAt") val updatedAt: DateTime
)
