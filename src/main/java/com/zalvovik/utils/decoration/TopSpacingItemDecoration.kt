/*
 * Puts the same top gap above every RecyclerView item, the first one included, and sets no other
 * offsets.
 */
package com.zalvovik.utils.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class TopSpacingItemDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = topSpacing
    }
}
