/*
 * Command pairing a CartItem with the selection state to apply to it.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command
import com.zalvovik.domain.model.CartItem

data class SetCartItemSelection(
    val cartItem: CartItem,
    val isSelected: Boolean
) : Command()
