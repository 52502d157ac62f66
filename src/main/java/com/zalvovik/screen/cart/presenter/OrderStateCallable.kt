/*
 * Produces the BackClickedMsg object on each call, taking no input and keeping no state.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.BackClickedMsg
import java.util.concurrent.Callable

object OrderStateCallable : Callable<BackClickedMsg> {
    override fun call(): BackClickedMsg = BackClickedMsg
}
