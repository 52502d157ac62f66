/*
 * One wishlist entry as listed in WishlistEnvelope, with its product nested as WishlistProductDto
 * and timestamps kept as raw strings.
 */
package com.zalvovik.data.cloud.api.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * isPriceDecreased comes from changePriceFlag and is nullable; sortValue comes from the sort key,
 * and bucket is nullable.
 */
data class WishlistItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("fuser") val fuser: String,
    @SerializedName("entity") val entity: String,
    @SerializedName("type") val type: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("product") val product: WishlistProductDto,
    @SerializedName("changePriceFlag") val isPriceDecreased: Boolean?,
    @SerializedName("sort") val sortValue: Long,
    @SerializedName("bucket") val bucket: String?
)
