/*
 * Maps the Unit result of a completed command to the Idle message.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Idle
import io.reactivex.functions.Function

object IdleAfterCommand : Function<Unit, Idle> {

    override fun apply(it: Unit): Idle {
        return Idle
    }
}
