/*
 * A paging-start message that carries only its namespace; equality and hash code depend on the
 * namespace alone, so two instances with one namespace compare equal.
 */
package com.zalvovik.screen.core.data

class PagingStartMsg(ns: String = "") : NamespacedMsg(ns) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingStartMsg) return false
        return namespace == other.namespace
    }

    override fun hashCode(): Int {
        var result = namespace?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "PagingStartMsg(ns=$namespace)"
    }
}
