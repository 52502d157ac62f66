/*
 * Declares one operation that attaches an implementation to a given CartController.
 */
package com.zalvovik.screen.cart.actions

import com.zalvovik.screen.cart.view.controller.CartController

interface CartBinder {

    fun bind(cartController: CartController)
}
