/*
 * Answers once whether the online cart's current selection can be paid entirely with points, using
 * the latest cart items paired with the selected ids.
 */
package com.zalvovik.domain.cart

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.utils.reactive.combineLatestToPair
import io.reactivex.Single

class CartAvailabilityUseCase(private val cartRepository: CartRepository) {
    /**
     * Only the first combined pair is used, so later changes to the cart or the selection are
     * ignored.
     */
    fun observeCartAvailability(): Single<Boolean> = combineLatestToPair(
            cartRepository.observeCartItems(PurchaseType.Online),
            cartRepository.observeSelectedIds()
        )
        .firstOrError()
        .map { (cart, selected) ->
            // true only if something payable is selected and all of it is for points
            val selectedCartItems = cart.filter { it.canBePaid && selected.contains(it.id) }
            // Example: selected payable items A (points) and B (money) give false, and a selection
            // with no payable items also gives false.
            selectedCartItems.isNotEmpty()
                    && selectedCartItems.all(CartItem::isForPoints)
        }
}
