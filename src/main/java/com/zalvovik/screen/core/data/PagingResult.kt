/*
 * Holds what a PageLoader returns for one page: the items, the total page count and an optional
 * total item count, which PagingReducer passes on only from refreshes. Equality covers all three
 * fields, and a null totalCount hashes as 0.
 */
package com.zalvovik.screen.core.data

class PagingResult<T>(
    val items: List<T>,
    val totalPages: Int,
    val totalCount: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingResult<*>) return false

        if (items != other.items) return false
        if (totalPages != other.totalPages) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + totalPages
        result = 31 * result + (totalCount ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagingResult(items=$items, totalPages=$totalPages, totalCount=$totalCount)"
    }
}
