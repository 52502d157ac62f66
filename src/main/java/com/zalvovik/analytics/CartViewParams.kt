/*
 * Carries cart size, total price and two string fields for trackCartView.
 */
package com.zalvovik.analytics

data class CartViewParams(
    val cartSize: Int,
    val totalPrice: Double,
    val productIds: String,
    val productBusinessCategoryNames: String,
)
