/*
 * Turns a yes/no answer into a message: true yields DeleteCartItemDialogConfirmedMsg for the cart
 * item named by the command, and false yields Idle.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.screen.cart.message.DeleteCartItemDialogConfirmedMsg
import com.zalvovik.screen.cart.message.ShowCartRemoveDialogCmd
import io.reactivex.functions.Function

class BooleanToResultMapper(
    private val command: Command
) : Function<Boolean, Message> {
    override fun apply(it: Boolean): Message {
        return when (it) {
            // Requires the constructor's command to be a ShowCartRemoveDialogCmd; the cast runs
            // only when the answer is true.
            true -> DeleteCartItemDialogConfirmedMsg((command as ShowCartRemoveDialogCmd).cartItemId)
            else -> Idle
        }
    }
}
