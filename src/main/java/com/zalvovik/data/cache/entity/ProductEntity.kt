/*
 * Holds product fields. Only id, insertedInCacheAt, imageUrl and isFull lack defaults.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
/**
 * Two entities are equal only when every field matches.
 */
data class ProductEntity(
    val id: String,
    val description: String = "",
    val name: String = "",
    val priceWithDiscount: Int? = null,
    val shippingPriceWithDiscount: Int? = null,
    val currencyKey: String? = null,
    var insertedInCacheAt: DateTime,
    var imageUrl: String,
    val isFull: Boolean
)
