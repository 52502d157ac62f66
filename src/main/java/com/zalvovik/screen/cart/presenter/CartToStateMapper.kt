/*
 * Wraps a count-change payload in ChangeCartItemCountClickedMsg, so count changes enter the
 * message flow as click messages.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.cart.message.ChangeCartItemCountClickedMsg
import io.reactivex.functions.Function

object CartToStateMapper : Function<ChangeCartItemCountPayload, ChangeCartItemCountClickedMsg> {
    override fun apply(it: ChangeCartItemCountPayload): ChangeCartItemCountClickedMsg =
        ChangeCartItemCountClickedMsg(it)
}
