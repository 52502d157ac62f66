package com.zalvovik.di.session

import com.zalvovik.effects.message.Idle
import com.zalvovik.effects.message.Message
import io.reactivex.functions.Function

/**
 * Turns the finished tag update into Idle, which update ignores.
 */
object ToIdleAfterTags : Function<Unit, Message> {
    override fun apply(t: Unit) = Idle
}
