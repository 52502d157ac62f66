/*
 * Gson request body for a paged search of feed posts, carrying page size, page number, query text,
 * an excluded id and a product id.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field must be given when constructing it; only sellerKey may be null, and it is sent under
 * businessCategoryId.
 */
class FeedPostPayload(
    @SerializedName("perPage")
    val perPage: Int,

    @SerializedName("page")
    val pagination: Int,

    @SerializedName("q")
    val query: String,

    @SerializedName("exclude")
    val excludeId: String,

    @SerializedName("businessCategoryId")
    val sellerKey: String?,

    @SerializedName("productId")
    val productId: String
)
