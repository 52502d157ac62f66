/*
 * Adds a fixed gap to the right of each RecyclerView item except the last adapter position, for
 * horizontal lists; the class is open for subclassing.
 */
package com.zalvovik.utils.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

open class HorizontalSpacingItemDecoration(private val horizontalSpacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != parent.adapter.itemCount - 1) {
            outRect.right = horizontalSpacePx
        }
    }
}
