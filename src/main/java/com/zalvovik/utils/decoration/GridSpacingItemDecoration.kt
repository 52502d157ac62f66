/*
 * Gives grid items spacing so that outer edges get the full gap and inner edges get half, which
 * makes two neighbours add up to one full gap. The span size from the GridLayoutManager's lookup
 * decides whether an item is decorated at all. Through a running adjustment, it also decides which
 * row and column the item is treated as occupying.
 */
package com.zalvovik.utils.decoration

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int,
                                private val allowedSpanValues: Array<Int> = arrayOf()) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        var position = parent.getChildAdapterPosition(view)

        // Index of the last row: 10 items over 3 spans give 10/3 + 0 = 3, while 9 items give 9/3 -
        // 1 = 2.
        val bottomOffsetId = (parent.adapter.itemCount / spanCount) +
                if ((parent.adapter.itemCount % spanCount) == 0) -1 else 0

        // The cast throws if the list uses any layout manager other than GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)

        if (allowedSpanValues.isEmpty() || allowedSpanValues.contains(spanSize)) {
            // A wide item at position 0, such as a header, gets full top and side gaps and a half
            // gap below.
            if (position == 0 && spanSize != 1) {
                outRect.top = spacing
                outRect.bottom = spacing / 2
                outRect.left = spacing
                outRect.right = spacing
            } else {
                // Each index from 0 to position whose lookup value is not 1 shifts position by that
                // value minus one before row and column are computed.
                if (position >= 0) {
                    var modifier = 0
                    for (i in 0..position) {
                        if (layoutManager.spanSizeLookup.getSpanSize(i) != 1) {
                            modifier += layoutManager.spanSizeLookup.getSpanSize(i) - 1
                        }
                    }
                    position += modifier
                }
                outRect.top = if (position < spanCount) spacing else spacing / 2
                outRect.bottom = if (position / spanCount == bottomOffsetId) spacing else spacing / 2
                outRect.left = if (position % spanCount == 0) spacing else spacing / 2
                outRect.right = if (position % spanCount == spanCount - 1) spacing else spacing / 2
            }
        }
    }
}
