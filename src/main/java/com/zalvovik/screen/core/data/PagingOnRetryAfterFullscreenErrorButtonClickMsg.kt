/*
 * Signals a tap on retry after a fullscreen error, which fetches page 1 again. It has no payload,
 * so equality and hashCode rest on the namespace alone.
 */
package com.zalvovik.screen.core.data

class PagingOnRetryAfterFullscreenErrorButtonClickMsg(
    ns: String = ""
) : NamespacedMsg(ns) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnRetryAfterFullscreenErrorButtonClickMsg) return false
        if (namespace != other.namespace) return false

        return true
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    override fun toString(): String {
        return "PagingOnRetryAfterFullscreenErrorButtonClickMsg(ns=${namespace})"
    }
}
