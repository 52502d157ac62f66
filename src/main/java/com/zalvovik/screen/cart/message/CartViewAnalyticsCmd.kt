/*
 * Command that holds the cart size, total price, and product ids and category names as strings.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class CartViewAnalyticsCmd(
    val cartSize: Int,
    val totalPrice: Double,
    val productIds: String,
    val productBusinessCategoryNames: String
) : Command()
