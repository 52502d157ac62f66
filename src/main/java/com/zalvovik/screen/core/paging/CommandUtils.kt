/*
 * Helpers for elm commands: UnitMapper turns any Unit emission into Idle, and batch merges
 * commands into one Batch after dropping NoCommand and expanding Batch arguments.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Idle
import io.reactivex.functions.Function

object CommandUtils {

    object UnitMapper : Function<Unit, Idle> {
        override fun apply(t: Unit): Idle = Idle
    }

    @JvmStatic
    fun batch(vararg commands: Command): Batch {
        // Only one level is expanded, and toSet drops duplicates by equals.
        return Batch(commands.flatMap { cmd ->
            when (cmd) {
                is Batch -> cmd.commands
                is NoCommand -> emptySet<Command>()
                else -> setOf(cmd)
            }
        }.toSet())
    }
}
