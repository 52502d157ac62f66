/*
 * Draws a divider drawable under every child view currently attached to the RecyclerView, spanning
 * the parent's width inside its left and right padding.
 */
package com.zalvovik.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import com.zalvovik.R

class DividerItemDecoration(context: Context, resId: Int = R.drawable.line_divider) : RecyclerView.ItemDecoration() {

    /**
     * Declared nullable; when it is null, the safe calls below skip both the bounds and the
     * drawing, so no line appears.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, resId)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height: child bottom 200, margin 8 and height 2 give rows 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
