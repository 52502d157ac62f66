/*
 * A paging-start message carrying optional custom parameters and fetch parameters alongside its
 * namespace; all three take part in equality, hashing and the string form.
 */
package com.zalvovik.screen.core.data

class PagingStartWithParamsMsg<PARAMS, FETCH_PARAMS>(
    val customParams: PARAMS? = null,
    val params: FETCH_PARAMS? = null,
    ns: String = "",
) : NamespacedMsg(ns) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Star projections let instances with different type arguments compare equal when their
        // values match, since generics are erased at runtime.
        if (other !is PagingStartWithParamsMsg<*, *>) return false
        return customParams == other.customParams && params == other.params && namespace == other.namespace
    }

    override fun hashCode(): Int {
        var result = customParams?.hashCode() ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagingStartWithParamsMsg(customParams=$customParams, params=$params, ns=$namespace)"
    }
}
