/*
 * Wishlist record carried by WishlistIdEnvelope; both fields are nullable, and updatedAt is read
 * from the createdAt key.
 */
package com.zalvovik.data.cloud.api.model.wishlist

import com.google.gson.annotations.SerializedName

class WishlistData(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") val updatedAt: String?
)
