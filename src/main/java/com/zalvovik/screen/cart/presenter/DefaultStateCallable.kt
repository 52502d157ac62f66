/*
 * Returns the CartEmptyMsg2 object on every call; it takes no input and keeps no state.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.CartEmptyMsg2
import java.util.concurrent.Callable

object DefaultStateCallable : Callable<CartEmptyMsg2> {
    override fun call(): CartEmptyMsg2 = CartEmptyMsg2
}
