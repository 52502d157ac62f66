package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * searchQuery is sent as "q" and excludedProductId as "exclude"; only businessCategoryId is
 * nullable.
 */
class FeedPostPayload(
    @SerializedName("perPage")
    val perPage: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("q")
    val searchQuery: String,

    @SerializedName("exclude")
    val excludedProductId: String,

    @SerializedName("businessCategoryId")
    val businessCategoryId: String?,

    @SerializedName("productId")
    val productId: String
)
