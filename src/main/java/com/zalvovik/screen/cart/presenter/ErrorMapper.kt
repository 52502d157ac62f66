/*
 * Wraps any throwable together with NoCommand in a CommandResult, passing the throwable through
 * unchanged.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import io.reactivex.functions.Function

object ErrorMapper : Function<Throwable, CommandResult> {
    override fun apply(it: Throwable): CommandResult = CommandResult(it, NoCommand)
}
