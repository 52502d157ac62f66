/*
 * Value-compared message carrying a list of CartItemUiModel entries.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message
import com.zalvovik.screen.core.cart.item.CartItemUiModel

data class CartItemsReceivedMsg(
    val items: List<CartItemUiModel>
) : Message()
