/*
 * True exactly when the cart state's isKlarnaPayment flag is false.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartState

object NotBusyPredicate : (CartState) -> Boolean {
    override fun invoke(state: CartState): Boolean = !state.isKlarnaPayment
}
