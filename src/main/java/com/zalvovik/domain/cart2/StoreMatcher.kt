/*
 * Picks the store whose id matches the merchant of the last offline cart item, removes that store
 * from the store repository and emits it. The current-store value is dropped, and only its
 * completion is awaited before the store list is read.
 */
package com.zalvovik.domain.cart2

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.ProductRepository
import io.reactivex.Single
import java.util.NoSuchElementException

class StoreMatcher(
    private val cartRepository: CartRepository,
    private val storeRepository: ProductRepository
) {

    fun findMatchingStore(): Single<StoreItem> {
        return storeRepository.getCurrent().ignoreElement().andThen(storeRepository.getAll().flatMap { stores ->
            if (stores.isEmpty()) {
                return@flatMap Single.error(NoSuchElementException("no store found"))
            }
            cartRepository.getCart(purchaseType = PurchaseType.Offline).flatMap { cartItems ->
                if (cartItems.isEmpty()) {
                    // Throwing inside the flatMap lambda reaches subscribers as an error, like the
                    // other failures.
                    throw NoSuchElementException("no cart items to match with stores")
                }

                // Only the last cart item decides.
                val matchedStore = stores.firstOrNull { store ->
                    cartItems.last().merchantId == store.id
                } ?: throw NoSuchElementException("no offline store matched with cart items")

                storeRepository.remove(matchedStore).andThen(Single.just(matchedStore))
            }
        })
    }
}
