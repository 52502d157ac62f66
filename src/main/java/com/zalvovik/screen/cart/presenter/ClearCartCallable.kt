/*
 * Produces the CartLoadedMsg object whenever called; it takes no input and holds no state.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartLoadedMsg
import java.util.concurrent.Callable

object ClearCartCallable : Callable<CartLoadedMsg> {
    override fun call(): CartLoadedMsg = CartLoadedMsg
}
