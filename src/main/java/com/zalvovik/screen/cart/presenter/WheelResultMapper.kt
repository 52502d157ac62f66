/*
 * Wraps a wheel timer countdown in the wheel screen's WheelTimerMsg, typed as a general Message so
 * it can be merged with other message streams.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.factories.scheduling.WheelTimerCountdown
import com.zalvovik.elm.Message
import com.zalvovik.screen.wheel.presenter.WheelTimerMsg
import io.reactivex.functions.Function

object WheelResultMapper : Function<WheelTimerCountdown, Message> {
    override fun apply(it: WheelTimerCountdown): Message = WheelTimerMsg(it)
}
