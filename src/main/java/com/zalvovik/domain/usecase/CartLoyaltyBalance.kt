/*
 * Works out the loyalty points left after paying for the points-priced items in the cart, by
 * zipping the point balance with each item's point cost.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.CatalogRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CartLoyaltyBalance(
    private val cartRepository: CartRepository,
    private val loyaltyRepository: CatalogRepository
) {
    /**
     * Each item costs priceInPoints times quantity. For example, a balance of 500 with items of
     * 100×2 and 50×1 gives 500 − 250 = 250. No lower bound is applied, so the result can be
     * negative. A failed cart load counts as zero spent, but a failed balance fails the result.
     */
    fun remainingBalance(): Single<Int> = Single.zip(
        loyaltyRepository.observeCount(),
        cartRepository.getCart()
            .map { cartItems: List<CartItem> ->
                cartItems.filter { it.isForPoints }
                    .map { it.priceInPoints * it.quantity }
            }
            .onErrorReturn { emptyList() },
       BiFunction<Int, List<Int>, Int> { balance, loyaltyItemsPrice -> balance - loyaltyItemsPrice.sum() }
    )
}
