/*
 * Wraps a list of cart item UI models, exactly as given, in CartItemsReceivedMsg for the message
 * stream.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartItemsReceivedMsg
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import io.reactivex.functions.Function

object ListToCartMapper : Function<List<CartItemUiModel>, CartItemsReceivedMsg> {
    override fun apply(it: List<CartItemUiModel>): CartItemsReceivedMsg = CartItemsReceivedMsg(it)
}
