/*
 * Removes cart items one at a time through the repository's update call, or in bulk by clearing
 * the currently selected ids locally.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable
import io.reactivex.functions.Function

class CartItemRemover(private val cartRepository: CartRepository) {

    fun removeCartItem(cartItemId: String, cartType: PurchaseType): Completable {
        return cartRepository.updateItem(cartItemId, cartType)
    }

    fun removeSelectedCartItems(): Completable {
        // firstOrError takes only the current selection and fails with NoSuchElementException if
        // the stream completes empty.
        return cartRepository.observeSelectedIds().firstOrError()
            .flatMapCompletable(Function { cartRepository.clearLocalItemsWithIds(it) })
    }
}
