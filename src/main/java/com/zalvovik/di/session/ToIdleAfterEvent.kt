/*
 * Maps the Unit result of the Amplitude properties call to Idle.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import io.reactivex.functions.Function

object ToIdleAfterEvent : Function<Unit, Message> {
    override fun apply(t: Unit) = Idle
}
