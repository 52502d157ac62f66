/*
 * Command carrying a Throwable, with equality and hash based only on that error, so duplicates
 * collapse when batch puts commands into a set.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Command

class LogThrowableCommand(val error: Throwable) : Command() {
    override fun toString(): String = "LogThrowableCmd(error=$error)"
    override fun hashCode(): Int = error.hashCode()
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            (other is LogThrowableCommand) && error == other.error
        }
}
