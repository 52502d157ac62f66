/*
 * Wraps each Long emitted upstream in TimerTickReceivedMsg without altering the value.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.screen.cart.message.TimerTickReceivedMsg
import io.reactivex.functions.Function

object LongToStateMapper : Function<Long, TimerTickReceivedMsg> {
    override fun apply(it: Long): TimerTickReceivedMsg = TimerTickReceivedMsg(it)
}
