/*
 * Holds the cart's points and in-store flags; createView wraps the stored view in a new
 * CartViewChangeFilter on each call.
 */
package com.zalvovik.screen.cart.actions

import com.zalvovik.screen.cart.view.CartView
import com.zalvovik.screen.cart.view.CartViewChangeFilter

class CartViewConfig(
    private val view: CartView,
    val isForPoints: Boolean,
    val isInStoreMode: Boolean
) {

    fun createView(): CartView {
        return CartViewChangeFilter(view)
    }
}
