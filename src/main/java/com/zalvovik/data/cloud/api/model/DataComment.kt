package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Gson fills these fields reflectively, so a key missing from the JSON can leave a non-null
 * property null. Only flag is declared nullable.
 */
data class DataComment(
    @SerializedName("id") var id: String,
    @SerializedName("images") var images: List<ImageUrlTemplateDto>,
    @SerializedName("entityId") var entityId: String,
    @SerializedName("entityType") var entityType: String,
    @SerializedName("title") var title: String,
    @SerializedName("body") var body: String,
    @SerializedName("status") var status: String,
    @SerializedName("user") var user: UserComment,
    @SerializedName("rating") var rating: Double,
    @SerializedName("createdAt") var createdAt: DateTime,
    @SerializedName("updatedAt") var updatedAt: DateTime,
    @SerializedName("flag") var flag: ImageUrlTemplateDto?
)
