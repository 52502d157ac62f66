/*
 * Signals a swipe to refresh, which fetches page 1 again and replaces the list. Like the other
 * payload-free messages, it compares by namespace only.
 */
package com.zalvovik.screen.core.data

class PagingOnSwipeMsg(
    ns: String = ""
) : NamespacedMsg(ns) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnSwipeMsg) return false
        if (namespace != other.namespace) return false

        return true
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    override fun toString(): String {
        return "PagingOnSwipeMsg(ns=${namespace})"
    }
}
