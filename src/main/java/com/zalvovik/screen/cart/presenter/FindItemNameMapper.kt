/*
 * Finds the cart item whose id matches the cartItemId of an AddToWishlistAndRemoveItemCmd and
 * returns that item's productId.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem
import com.zalvovik.elm.Command
import com.zalvovik.screen.cart.message.AddToWishlistAndRemoveItemCmd
import io.reactivex.functions.Function

class FindItemNameMapper(
    private val command: Command
) : Function<List<CartItem>, String> {
    override fun apply(it: List<CartItem>): String {
        // Requires a matching item, because first throws NoSuchElementException on an empty list
        // or when no id matches.
        return it.first { cartItem ->
            cartItem.id == (command as AddToWishlistAndRemoveItemCmd).cartItemId
        }.productId
    }
}
