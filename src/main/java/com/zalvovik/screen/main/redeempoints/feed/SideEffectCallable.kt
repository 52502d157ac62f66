/*
 * Logs a command's error as a network error when called, for use with Single.fromCallable on the
 * io scheduler.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Command
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.utils.ErrorUtils
import java.util.concurrent.Callable

class SideEffectCallable(
    private val command: Command
) : Callable<Unit> {

    override fun call() {
        runAction()
    }

    private fun runAction() {
        // The cast requires a LogThrowableCommand; any other command throws ClassCastException.
        ErrorUtils.logNetworkError((command as LogThrowableCommand).error)
    }
}
