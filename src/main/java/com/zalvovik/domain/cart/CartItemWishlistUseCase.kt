/*
 * Checks once whether the product behind an online cart item is in the wishlist, by resolving the
 * item's product id and then looking it up in the seller repository.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.SellerRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class CartItemWishlistUseCase(private val cartRepository: CartRepository, private val wishlistRepository: SellerRepository) {
    /**
     * If no online cart item has cartItemId, first throws NoSuchElementException inside map, and
     * the Single fails with that error.
     */
    fun observeIsInWishlist(cartItemId: String, isForPoints: Boolean): Single<Boolean> =
                cartRepository.observeCartItems(PurchaseType.Online).firstOrError().map { cartItems ->
                    cartItems.first { it.id == cartItemId }.productId
                }
                    .flatMap {
                        isInWishlist(it, isForPoints)
                    }

    /**
     * Any found wishlist id means true, and an empty lookup result yields false.
     */
    private fun isInWishlist(productId: String, isForPoints: Boolean): Single<Boolean> =
        wishlistRepository.findWishlistItemId(productId, isForPoints)
            .map(ReturnTrueMapper)
            .switchIfEmpty(Single.just(false))

    object ReturnTrueMapper: Function<String, Boolean> {
        override fun apply(it: String): Boolean {
            return true
        }
    }

}
