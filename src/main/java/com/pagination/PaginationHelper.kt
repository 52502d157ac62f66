package com.pagination

import android.support.v7.widget.RecyclerView
import com.paginate.Paginate

/**
 * Endless scrolling for a RecyclerView, built on Paginate: when the list nears its end, the
 * listener is asked for the next page unless it is loading one or has no more.
 */
class PaginationHelper private constructor(private val paginate: Paginate) {

    /**
     * A screen answers either hasMoreItems and isLoadingMore, or in the feed's spelling (as
     * LocalStoreFeedsController hands the same presenter's answers to Paginate) canLoadMore, true
     * while no page may be asked for, and isLoadingNextPage, true once the last page has come in.
     */
    interface PaginationListener {
        fun refreshItems() {}
        fun hasMoreItems(): Boolean = false
        fun isLoadingMore(): Boolean = false
        fun canLoadMore(): Boolean = isLoadingMore()
        fun isLoadingNextPage(): Boolean = !hasMoreItems()
    }

    class Builder internal constructor(private val recyclerView: RecyclerView, private val listener: PaginationListener) {
        private var threshold = 5
        private var showLoadingItem = true
        private var spanLookup: (() -> Int)? = null

        fun setThreshold(threshold: Int) = apply { this.threshold = threshold }
        /** Whether Paginate adds its own loading row (the feed shows its own spinner row). */
        fun setEnabled(enabled: Boolean) = showLoadingItem(enabled)
        fun showLoadingItem(show: Boolean) = apply { showLoadingItem = show }
        fun setLoadingItemSpanLookup(lookup: () -> Int) = apply { spanLookup = lookup }

        fun build(): PaginationHelper {
            val callbacks = object : Paginate.Callbacks {
                override fun onLoadMore() = listener.refreshItems()
                override fun isLoading() = listener.canLoadMore()
                override fun hasLoadedAllItems() = listener.isLoadingNextPage()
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
