/*
 * Clears the offline cart: each cart list observed from the repository becomes a deletion of those
 * items' ids.
 */
package com.zalvovik.domain.cart2

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable

class OfflineCartSync(
    private val cartRepository: CartRepository
) {

    fun syncOfflineCart(): Completable {
        return cartRepository.observeCart(PurchaseType.Offline)
            .flatMapCompletable { cartItems ->
                val ids = cartItems.map { it.id }
                // Runs on every emission, even for an empty list.
                cartRepository.deleteBaskets(ids, PurchaseType.Offline)
            }
    }
}
