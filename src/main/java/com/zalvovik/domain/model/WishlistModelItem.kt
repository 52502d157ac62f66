/*
 * Immutable wishlist entry holding product ids, Joda timestamps, a euro price with optional local
 * and points prices, a price-drop flag, sortValue and bucket.
 */
package com.zalvovik.domain.model

import org.joda.time.DateTime
data class WishlistModelItem(
    val id: String,
    val productId: String,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val title: String,
    val imageUrl: String?,
    val dealEndDate: DateTime?,
    val priceEuro: Double,
    val localPrice: LocalPriceItem?,
    val priceInPoints: Int?,
    val isPriceDecreased: Boolean,
    val sortValue: Long,
    val bucket: String?
)
