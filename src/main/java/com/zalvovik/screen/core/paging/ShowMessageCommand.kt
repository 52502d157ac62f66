/*
 * Command carrying a message string; equality and hash use only that string, so two commands with
 * the same text are equal and collapse into one in a set.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Command

class ShowMessageCommand(val message: String) : Command() {

    override fun toString(): String = "ShowMessageCmd(message=$message)"
    override fun hashCode(): Int = message.hashCode()
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            (other is ShowMessageCommand) && message == other.message
        }
}
