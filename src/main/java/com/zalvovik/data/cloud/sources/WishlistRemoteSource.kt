package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.domain.model.WishlistModelItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
interface WishlistRemoteSource {

    /**
     * page and size set the paging, and ascending sets the order.
     */
    fun fetchWishlist(page: Int, size: Int, ascending: Boolean): Single<WishlistEnvelope>

    fun fetchWishlistCount(): Single<Int>

    /**
     * addToBasket is passed alongside the product and productId.
     */
    fun addToWishlist(product: String, addToBasket: Boolean, productId: String?): Single<WishlistModelItem>

    fun removeFromWishlist(id: String): Completable

    /**
     * Unlike the other calls here, this one returns Maybe of String.
     */
    fun fetchWishlistId(products: String, addToBasket: Boolean): Maybe<String>
}
