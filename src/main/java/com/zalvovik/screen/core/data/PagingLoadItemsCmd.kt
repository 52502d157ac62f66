/*
 * Asks for one page with given fetch params under a namespace. Equality checks page, params and
 * namespace, while hashCode uses the namespace alone; that still agrees with equals, though all
 * commands of one namespace share a hash.
 */
package com.zalvovik.screen.core.data

class PagingLoadItemsCmd<FETCH_PARAMS>(
    val page: Int,
    val params: FETCH_PARAMS,
    private val ns: String
) : NamespacedCmd(ns) {
    override fun hashCode(): Int {
        return ns.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingLoadItemsCmd<*>) return false

        if (page != other.page) return false
        if (params != other.params) return false
        if (ns != other.ns) return false

        return true
    }

    override fun toString(): String {
        return "PagingLoadItemsCmd(page=$page, params=$params, ns=${ns})"
    }
}
