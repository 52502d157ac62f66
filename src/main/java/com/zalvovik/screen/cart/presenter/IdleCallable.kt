/*
 * Returns the CartLoadedMsg2 object whenever called, with no input and no state.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartLoadedMsg2
import java.util.concurrent.Callable

object IdleCallable : Callable<CartLoadedMsg2> {
    override fun call(): CartLoadedMsg2 = CartLoadedMsg2
}
