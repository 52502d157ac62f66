/*
 * Converts every Unit event into Idle, and nothing from the event is passed on.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.elm.Idle
import io.reactivex.functions.Function

object ConfirmMapper : Function<Unit, Idle> {
    override fun apply(it: Unit): Idle = Idle
}
