/*
 * Maps the Unit result of the tag tracker update to Idle.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import io.reactivex.functions.Function

object ToIdleAfterTags : Function<Unit, Message> {
    override fun apply(t: Unit) = Idle
}
