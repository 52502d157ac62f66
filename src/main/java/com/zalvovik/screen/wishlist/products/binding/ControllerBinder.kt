/*
 * Lets an implementer receive the products wishlist controller through one bind call.
 */
package com.zalvovik.screen.wishlist.products.binding

import com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistController

interface ControllerBinder {

    fun bind(controller: ProductsWishlistController)
}
