/*
 * Discards any list of cart items, empty or not, and emits Idle in its place.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.model.CartItem
import com.zalvovik.elm.Idle
import io.reactivex.functions.Function

object IgnoreListMapper : Function<List<CartItem>, Idle> {
    override fun apply(it: List<CartItem>): Idle = Idle
}
