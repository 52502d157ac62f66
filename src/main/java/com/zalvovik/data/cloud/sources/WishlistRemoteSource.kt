package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.domain.model.WishlistModelItem
import io.reactivex.b_2
import io.reactivex.l
import io.reactivex.w

interface WishlistRemoteSource {

    /**
     * page and size set the paging, and ascending sets the order.
     */
    fun getWishlist(page: Int, size: Int, ascending: Boolean): w<WishlistEnvelope>

    fun getWishlistCount(): w<Int>

    /**
     * addToBasket is passed alongside the product and productId.
     */
    fun addToWishlist(product: String, addToBasket: Boolean, productId: String): w<WishlistModelItem>

    fun deleteWishlistItem(id: String): b_2

    /**
     * Unlike the other calls here, this one returns l of String.
     */
    fun observeWishlist(products: String, addToBasket: Boolean): l<String>
}
