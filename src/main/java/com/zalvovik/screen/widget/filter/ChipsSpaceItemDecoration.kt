/*
 * Keeps the parent class's horizontal spacing for every chip, but gives the adapter's first item
 * its own left inset.
 */
package com.zalvovik.screen.widget.filter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration

class ChipsSpaceItemDecoration(
        private val firstItemOffsetPx: Int,
        spacing: Int
) : HorizontalSpacingItemDecoration(spacing) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        when (itemPosition) {
            // This assignment replaces, rather than adds to, whatever left offset super set.
            0 -> outRect.left = firstItemOffsetPx
        }
    }
}
