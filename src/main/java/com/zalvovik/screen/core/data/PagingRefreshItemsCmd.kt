/*
 * Asks for the list to be fetched again from page 1 with the given params. Equality checks params
 * and namespace, while hashCode uses the namespace alone, which still agrees with equals.
 */
package com.zalvovik.screen.core.data

class PagingRefreshItemsCmd<FETCH_PARAMS>(
    val params: FETCH_PARAMS,
    private val ns: String
) : NamespacedCmd(ns) {

    override fun hashCode(): Int {
        return ns.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingRefreshItemsCmd<*>) return false

        if (params != other.params) return false
        if (ns != other.ns) return false

        return true
    }

    override fun toString(): String {
        return "PagingRefreshItemsCmd(params=$params, ns=${ns})"
    }
}
