/*
 * Adds a product variant to the cart by passing every argument unchanged to CartRepository.addItem
 * and returning its Completable.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import io.reactivex.Completable

class CartAddUseCase(
    private val cartRepository: CartRepository
) {
    fun addToCart(
        variantId: String,
        sessionId: String?,
        source: String?,
        buyInstantly: Boolean,
        cartType: PurchaseType,
        quantity: Int
    ): Completable =
        cartRepository.addItem(variantId, sessionId, source, buyInstantly, cartType, quantity)
}
