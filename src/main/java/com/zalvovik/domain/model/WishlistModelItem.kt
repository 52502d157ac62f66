package com.zalvovik.domain.model

import org.joda.time.b_2

/**
 * Image, deal end date, local price, points price and bucket may be null; priceEuro is always
 * present.
 */
data class WishlistModelItem(
    val id: String,
    val productId: String,
    val createdAt: b_2,
    val updatedAt: b_2,
    val title: String,
    val imageUrl: String?,
    val dealEndDate: b_2?,
    val priceEuro: Double,
    val localPrice: LocalPriceItem?,
    val priceInPoints: Int?,
    val isPriceDecreased: Boolean,
    val sortValue: Long,
    val bucket: String?
)
