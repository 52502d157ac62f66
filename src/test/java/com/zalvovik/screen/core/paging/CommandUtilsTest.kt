/*
 * Checks that CommandUtils.batch flattens a nested Batch, drops NoCommand and gathers commands
 * into a set, so the two equal ShowMessageCommand("hi") become one, and that a call with no
 * arguments gives an empty set.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Batch
import com.zalvovik.elm.NoCommand
import org.junit.Assert.assertEquals
import org.junit.Test

class CommandUtilsTest {

    @Test
    fun batchFlattensDropsNoCommandAndMergesEqualCommands() {
        val error = RuntimeException("x")
        val batch = CommandUtils.batch(
            Batch(ShowMessageCommand("hi"), LogThrowableCommand(error)),
            NoCommand,
            ShowMessageCommand("hi"),
            NoOpCommand
        )

        assertEquals(setOf(ShowMessageCommand("hi"), LogThrowableCommand(error), NoOpCommand), batch.commands)
        assertEquals(emptySet<Any>(), CommandUtils.batch().commands)
    }
}
