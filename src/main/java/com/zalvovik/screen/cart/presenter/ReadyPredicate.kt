/*
 * True exactly when the cart state's isOneHourVoucherActive flag is set.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartState

object ReadyPredicate : (CartState) -> Boolean {
    override fun invoke(state: CartState): Boolean = state.isOneHourVoucherActive
}
