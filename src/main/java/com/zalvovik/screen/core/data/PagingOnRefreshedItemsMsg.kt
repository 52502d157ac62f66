/*
 * Delivers a fresh first page that replaces the whole list, with the total page count and an
 * optional total item count. PagingReducer builds it only from a page 1 fetch, so no page number
 * is carried. Equality covers every field, and a null totalCount hashes as 0.
 */
package com.zalvovik.screen.core.data

class PagingOnRefreshedItemsMsg<T>(
    val items: List<T>,
    val totalPages: Int,
    val totalCount: Int?,
    private val ns: String
) : NamespacedMsg(ns) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnRefreshedItemsMsg<*>) return false

        if (items != other.items) return false
        if (totalPages != other.totalPages) return false
        if (totalCount != other.totalCount) return false
        if (ns != other.ns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + totalPages
        result = 31 * result + (totalCount?.hashCode() ?: 0)
        result = 31 * result + ns.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagingOnRefreshedItemsMsg(items=$items, totalPages=$totalPages, totalCount=$totalCount, ns=${ns})"
    }
}
