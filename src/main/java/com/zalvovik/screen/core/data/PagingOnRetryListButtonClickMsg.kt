/*
 * Signals a tap on retry in the list, which asks for the next page again. With no payload, all
 * instances of one namespace are equal.
 */
package com.zalvovik.screen.core.data

class PagingOnRetryListButtonClickMsg(
    ns: String = ""
) : NamespacedMsg(ns) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnRetryListButtonClickMsg) return false
        if (namespace != other.namespace) return false

        return true
    }

    override fun hashCode(): Int {
        return namespace.hashCode()
    }

    override fun toString(): String {
        return "PagingOnRetryListButtonClickMsg(ns=${namespace})"
    }
}
