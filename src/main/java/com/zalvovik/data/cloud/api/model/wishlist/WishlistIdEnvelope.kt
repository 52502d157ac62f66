/*
 * Pairs a Meta block with an optional WishlistData; meta is a var, so callers may reassign it.
 */
package com.zalvovik.data.cloud.api.model.wishlist

import com.zalvovik.data.cloud.api.model.Meta
import com.google.gson.annotations.SerializedName

class WishlistIdEnvelope(
    @SerializedName("meta") var meta: Meta,
    @SerializedName("data") val data: WishlistData?
)
