/*
 * Exposes the cart repository's live stream of cart items, defaulting to the online cart.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Observable

class CartItemsStreamUseCase(private val cartRepository: CartRepository) {

    /**
     * The stream is returned as is, with no scheduler or error handling added here.
     */
    fun observeCartItems(cartType: PurchaseType = PurchaseType.Online): Observable<List<CartItem>> =
        cartRepository.observeCartItems(cartType)
}
