/*
 * Carries one routing request as an immutable value. Only type, id, label, target and clearTop
 * must be given; the rest default to null or false. The holder compares instances with default to
 * decide whether a request is pending.
 */
package com.zalvovik.di.misc

import com.zalvovik.domain.model.FilterPayload

data class RoutingParameter(val type: Int,
                            val id: String?,
                            private val label: String?,
                            val target: FilterPayload?,
                            val clearTop: Boolean,
                            val replace: Boolean = false,
                            val data: String? = null,
                            val noHistory: Boolean = false,
                            val singleTop: Boolean = false,
                            val tag: String? = null,
                            val source: String? = null,
                            val path: String? = null,
                            val query: String? = null,
                            val flag: Boolean = false,
                            val extra: String? = null) {

    companion object Factory {
        /**
         * Data-class equality covers every constructor field, private label included, so a
         * parameter equal to this one in all fields counts as unset.
         */
        val default = RoutingParameter(type = 2, id = null, label = null, target = null, clearTop = false)
    }

    /**
     * Only type and id appear in logs; a null id prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "RoutingParameter(type=$type, id='$id')"
    }
}
