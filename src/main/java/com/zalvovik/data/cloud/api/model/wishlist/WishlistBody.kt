/*
 * Request body for a wishlist entry; type defaults to product when not passed, and bucketId is
 * written under the bucket key.
 */
package com.zalvovik.data.cloud.api.model.wishlist

import com.google.gson.annotations.SerializedName

class WishlistBody(
    @SerializedName("entity") val entity: String,
    @SerializedName("type") val type: String = "product",
    @SerializedName("bucket") val bucketId: String?
)
