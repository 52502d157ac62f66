/*
 * Signals that the list was scrolled to its end. PagingReducer ignores it while a load is under
 * way, and instances compare by namespace only.
 */
package com.zalvovik.screen.core.data

class PagingOnScrolledToEndMsg(
    ns: String = ""
) : NamespacedMsg(ns) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnScrolledToEndMsg) return false
        if (namespace != other.namespace) return false

        return true
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    override fun toString(): String {
        return "PagingOnScrolledToEndMsg(ns=${namespace})"
    }
}
