package com.pagination

import android.support.v7.widget.RecyclerView
import com.paginate.Paginate

/**
 * Endless scrolling for a RecyclerView, built on Paginate: when the list nears its end, the
 * listener is asked for the next page unless it is loading one or has no more, or the helper
 * was built disabled.
 */
class PaginationHelper private constructor(private val paginate: Paginate) {

    /** A screen answers either canLoadMore and isLoadingNextPage, or hasMoreItems and isLoadingMore. */
    interface PaginationListener {
        fun refreshItems() {}
        fun hasMoreItems(): Boolean = false
        fun isLoadingMore(): Boolean = false
        fun canLoadMore(): Boolean = hasMoreItems()
        fun isLoadingNextPage(): Boolean = isLoadingMore()
    }

    class Builder internal constructor(private val recyclerView: RecyclerView, private val listener: PaginationListener) {
        private var threshold = 5
        private var enabled = true
        private var showLoadingItem = true
        private var spanLookup: (() -> Int)? = null

        fun setThreshold(threshold: Int) = apply { this.threshold = threshold }
        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun showLoadingItem(show: Boolean) = apply { showLoadingItem = show }
        fun setLoadingItemSpanLookup(lookup: () -> Int) = apply { spanLookup = lookup }

        fun build(): PaginationHelper {
            val callbacks = object : Paginate.Callbacks {
                override fun onLoadMore() = listener.refreshItems()
                override fun isLoading() = listener.isLoadingNextPage()
                override fun hasLoadedAllItems() = !enabled || !listener.canLoadMore()
            }
            val builder = Paginate.with(recyclerView, callbacks)
                .setLoadingTriggerThreshold(threshold)
                .addLoadingListItem(showLoadingItem)
            spanLookup?.let { lookup -> builder.setLoadingListItemSpanSizeLookup { lookup() } }
            return PaginationHelper(builder.build())
        }
    }

    fun release() = paginate.unbind()

    fun unbind() = paginate.unbind()

    companion object {
        fun attach(recyclerView: RecyclerView, listener: PaginationListener) = Builder(recyclerView, listener)

        fun with(recyclerView: RecyclerView, listener: PaginationListener) = Builder(recyclerView, listener)
    }
}
