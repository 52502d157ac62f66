/*
 * Builds the products wishlist view on demand; each createView call wraps the same controller in a
 * new ProductsViewProxy.
 */
package com.zalvovik.screen.wishlist.products.binding

import com.zalvovik.screen.wishlist.products.view.ProductsViewProxy
import com.zalvovik.screen.wishlist.products.view.ProductsWishlistView
import com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistController

class ViewProvider(
    private val controller: ProductsWishlistController
) {

    fun createView(): ProductsWishlistView {
        return ProductsViewProxy(controller)
    }
}
