/*
 * Wraps a WheelTimerCountdown in a Message so it can travel as an elm message.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message
import com.zalvovik.domain.factories.scheduling.WheelTimerCountdown

data class WheelTimerMsg(val countDown: WheelTimerCountdown) : Message()
