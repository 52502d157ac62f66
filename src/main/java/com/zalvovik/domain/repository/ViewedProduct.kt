/*
 * Holds one viewed product's ids and prices; price and priceInPoints may be null.
 */
package com.zalvovik.domain.repository

data class ViewedProduct(
    val productId: String,
    val listingId: String,
    val bucketId: String,
    val price: Int?,
    val shippingPrice: Int,
    val priceInPoints: Int? = null
) {
    companion object
}
