/*
 * Gson request body that picks which feed page to load. Only personalization and randomPage must
 * be given; the other fields default to null, or to false for isShazamActive.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from their property names: personalization is sent as usePersonalization,
 * and isShazamActive as isUnviewed.
 */
data class FeedPaginationPayload(
    @SerializedName("isBestseller")
    val isBestseller: Boolean? = null,

    @SerializedName("usePersonalization")
    val personalization: Boolean,

    @SerializedName("randomPage")
    val randomPage: Boolean,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("preferredCategories")
    val preferredCategories: List<String>? = null,

    @SerializedName("firstSession")
    val firstSession: Long? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("isUnviewed")
    val isShazamActive: Boolean = false
)
