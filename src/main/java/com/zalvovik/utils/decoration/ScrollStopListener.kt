/*
 * Calls back with the first and last visible adapter positions whenever a RecyclerView's scrolling
 * comes to rest, and ignores all other scroll states. A LinearLayoutManager, including a
 * GridLayoutManager as its subclass, reports single positions. Staggered grids report one position
 * per span, and these are reduced to the smallest valid first and the largest last. No callback
 * fires when either end is NO_POSITION. Any other layout manager is logged as an error instead.
 */
package com.zalvovik.utils.decoration

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.zalvovik.utils.ErrorUtils

/**
 * A [RecyclerView.OnScrollListener] to catch LinearLayoutManager and StaggeredGridLayoutManager stops.
 */
class ScrollStopListener(private val onScrollStopped: (Int, Int) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // With no visible items the position is NO_POSITION, so the callback is skipped.
                if (firstVisibleItem == RecyclerView.NO_POSITION) return
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (lastVisibleItem == RecyclerView.NO_POSITION) return

                onScrollStopped(firstVisibleItem, lastVisibleItem)
            }

            is StaggeredGridLayoutManager -> {
                // Smallest valid entry of the returned array; null or no valid entry maps to -1,
                // which equals NO_POSITION, so the call ends.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)
                        .let { it?.filter { p -> p != RecyclerView.NO_POSITION }?.minOrNull() ?: -1 }
                if (firstVisibleItem == RecyclerView.NO_POSITION) return

                // Largest entry across spans; -1 entries lose to any valid position.
                val lastVisibleItem = layoutManager.findLastVisibleItemPositions(null)
                        .let { it?.maxOrNull() ?: -1 }
                if (lastVisibleItem == RecyclerView.NO_POSITION) return

                onScrollStopped(firstVisibleItem, lastVisibleItem)
            }

            else -> ErrorUtils.logException(IllegalArgumentException(
                    "Expecting LinearLayoutManager or StaggeredGridLayoutManager"))
        }
    }
}
