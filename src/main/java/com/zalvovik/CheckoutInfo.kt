/*
 * Holds one checkout's figures (counts, shipping, item and total revenue, categories, cart items,
 * payment system), with defaults for everything except cartSelectedSize.
 */
package com.zalvovik

import com.zalvovik.domain.model.CartItem

data class CheckoutInfo(
        val itemsCount: Int = 0,
        val shippingRevenue: Double = 0.0,
        val itemRevenue: Double = 0.0,
        val totalRevenue: Double = 0.0,
        val categories: List<String> = emptyList(),
        val promocodeApplied: Boolean = false,
        val ordersPerTransaction: Int = 0,
        val orderIds: String = "",
        val cartItems: List<CartItem> = emptyList(),
        var paymentSystem: String = "",
        val cartSelectedSize: Int
) {
    companion object {
        /**
         * Shared blank value; cartSelectedSize has no default, so it is set to 0 here.
         */
        val empty = CheckoutInfo(cartSelectedSize = 0)
    }
}
