/*
 * Holds one cached wishlist entry that ties a product id to its dates, title, image, prices and
 * sort data.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
/**
 * priceEuro is never null, while localPrice, currencyKey and priceInPoints may be null.
 */
data class WishlistEntity(
        val wishlistId: String,
        val productId: String,
        val createdAtDate: DateTime,
        val updatedAtDate: DateTime,
        val isForPoints: Boolean,
        val title: String,
        val imageUrl: String?,
        val dealEndDate: DateTime?,
        val priceEuro: Double,
        val localPrice: Int?,
        val currencyKey: String?,
        val priceInPoints: Int?,
        val isPriceDecreased: Boolean,
        val sortValue: Long,
        val bucket: String?
)
