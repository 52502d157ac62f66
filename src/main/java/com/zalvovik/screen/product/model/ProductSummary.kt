/*
 * Plain holder; unlike data classes, instances compare by reference.
 */
package com.zalvovik.screen.product.model

class ProductSummary(
    val productId: String,
    val productName: String,
    val productDescription: String,
    val productImage: String,
    val isEnabled: Boolean,
)
