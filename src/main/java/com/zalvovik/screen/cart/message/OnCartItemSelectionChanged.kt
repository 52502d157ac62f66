/*
 * Message pairing a CartItem with its new selection state, compared by both.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.CartItem

data class OnCartItemSelectionChanged(
    val item: CartItem,
    val isSelected: Boolean
) : Message()
