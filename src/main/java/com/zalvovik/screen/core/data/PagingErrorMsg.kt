/*
 * Carries a fetch failure together with the command that caused it, so the receiver can tell a
 * page load from a refresh and which page failed. Equality covers error, command and namespace,
 * and Throwable keeps Object's identity equals.
 */
package com.zalvovik.screen.core.data

import com.zalvovik.elm.Command

class PagingErrorMsg(
    val err: Throwable,
    val cmd: Command,
    private val ns: String
) : NamespacedMsg(ns) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingErrorMsg) return false

        if (err != other.err) return false
        if (cmd != other.cmd) return false
        if (ns != other.ns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = err.hashCode()
        result = 31 * result + cmd.hashCode()
        result = 31 * result + ns.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagingErrorMsg(err=$err, cmd=$cmd, ns=${ns})"
    }
}
