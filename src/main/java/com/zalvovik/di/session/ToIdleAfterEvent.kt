package com.zalvovik.di.session

import com.zalvovik.effects.message.Idle
import com.zalvovik.effects.message.Message
import io.reactivex.functions.Function

/**
 * Turns the finished Amplitude call into Idle, which update ignores.
 */
object ToIdleAfterEvent : Function<Unit, Message> {
    override fun apply(t: Unit) = Idle
}
