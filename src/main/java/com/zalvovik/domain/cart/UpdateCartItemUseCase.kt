/*
 * Changes one cart item's quantity in the given cart type by delegating entirely to the
 * repository.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable

class UpdateCartItemUseCase(private val cartRepository : CartRepository) {

    fun updateCartItem(cartItemId:String, quantity:Int, cartType: PurchaseType): Completable =
        cartRepository.updateQuantity(cartItemId, quantity, cartType)
}
