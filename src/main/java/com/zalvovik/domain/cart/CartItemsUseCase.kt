/*
 * Fetches the cart once for a purchase type, defaulting to the online cart, by delegating to the
 * repository.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Single

class CartItemsUseCase(private val cartRepository: CartRepository) {

    fun getCartItems(cartType: PurchaseType = PurchaseType.Online): Single<List<CartItem>> {
        return cartRepository.getCart(purchaseType = cartType)
    }
}
