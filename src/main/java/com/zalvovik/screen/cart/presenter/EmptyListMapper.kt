/*
 * Drops the incoming cart item list and returns LoadCartMsg, whatever its contents or size.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem
import com.zalvovik.screen.cart.message.LoadCartMsg
import io.reactivex.functions.Function

object EmptyListMapper : Function<List<CartItem>, LoadCartMsg> {
    override fun apply(it: List<CartItem>): LoadCartMsg = LoadCartMsg
}
