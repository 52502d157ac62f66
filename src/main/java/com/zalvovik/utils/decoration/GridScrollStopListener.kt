/*
 * Reports the visible range of a RecyclerView each time scrolling comes to rest, passing the first
 * and last visible adapter positions plus the configured span count to a callback. Only the change
 * to the idle state is handled, and any other state returns at once. A LinearLayoutManager,
 * including a GridLayoutManager as its subclass, gives single positions. A staggered grid gives
 * one position per span, and these are reduced to a minimum and a maximum. Any other layout
 * manager is logged as an error, and no callback fires.
 */
package com.zalvovik.utils.decoration

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import com.zalvovik.utils.ErrorUtils

/**
 * A [RecyclerView.OnScrollListener] to catch grid view stops.
 */
class GridScrollStopListener(private val onScrollStopped: (Int, Int, Int) -> Unit,
                             private val spanCount: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        val layoutManager = recyclerView.layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem == RecyclerView.NO_POSITION) return
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (lastVisibleItem == RecyclerView.NO_POSITION) return

                onScrollStopped(firstVisibleItem, lastVisibleItem, spanCount)
            }

            is StaggeredGridLayoutManager -> {
                // Takes the smallest valid entry of the returned array. A null array or no valid
                // entry maps to -1, which equals NO_POSITION and ends the call.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null)
                        .let { it?.filter { p -> p != RecyclerView.NO_POSITION }?.minOrNull() ?: -1 }
                if (firstVisibleItem == RecyclerView.NO_POSITION) return

                // Takes the largest entry across spans. Because NO_POSITION is -1, it only wins
                // when every entry is invalid, and then the call ends.
                val lastVisibleItem = layoutManager.findLastVisibleItemPositions(null)
                        .let { it?.maxOrNull() ?: -1 }
                if (lastVisibleItem == RecyclerView.NO_POSITION) return

                onScrollStopped(firstVisibleItem, lastVisibleItem, spanCount)
            }

            else -> ErrorUtils.logException(IllegalArgumentException(
                    "Expecting LinearLayoutManager or StaggeredGridLayoutManager"))
        }
    }
}
