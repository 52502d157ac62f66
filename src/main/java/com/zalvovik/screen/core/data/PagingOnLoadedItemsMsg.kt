/*
 * Delivers the items of one fetched page, with the total page count and the page number that was
 * asked for. The receiver appends them only when loadedPage is the page it awaits, and drops the
 * rest. Equality and hashCode cover all four fields, items by List equality.
 */
package com.zalvovik.screen.core.data

class PagingOnLoadedItemsMsg<T>(
    val items: List<T>,
    val totalPages: Int,
    val loadedPage: Int,
    private val ns: String
) : NamespacedMsg(ns) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingOnLoadedItemsMsg<*>) return false

        if (items != other.items) return false
        if (totalPages != other.totalPages) return false
        if (loadedPage != other.loadedPage) return false
        if (ns != other.ns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + totalPages
        result = 31 * result + loadedPage
        result = 31 * result + ns.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagingOnLoadedItemsMsg(items=$items, totalPages=$totalPages, loadedPage=$loadedPage, ns=${ns})"
    }
}
