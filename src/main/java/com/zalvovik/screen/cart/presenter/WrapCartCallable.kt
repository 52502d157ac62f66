/*
 * Returns a PromoApplyResponseReceivedMsg that carries the promo code from the command passed to
 * its constructor.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.elm.Command
import com.zalvovik.screen.cart.message.ApplyPromoCmd
import com.zalvovik.screen.cart.message.PromoApplyResponseReceivedMsg
import java.util.concurrent.Callable

class WrapCartCallable(
    private val command: Command
) : Callable<PromoApplyResponseReceivedMsg> {
    override fun call(): PromoApplyResponseReceivedMsg {
        // The command must be an ApplyPromoCmd; the cast happens on each call, not when the object
        // is constructed.
        return PromoApplyResponseReceivedMsg((command as ApplyPromoCmd).promoCode)
    }
}
