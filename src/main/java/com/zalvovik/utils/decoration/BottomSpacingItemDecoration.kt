/*
 * Adds a fixed bottom gap under each RecyclerView item except the one at the last adapter
 * position, so space appears only between items.
 */
package com.zalvovik.utils.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class BottomSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        val position = parent.getChildAdapterPosition(view)
        if (position != parent.adapter.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
