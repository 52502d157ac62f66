/*
 * An app bar behavior that runs the standard nested-scroll handling and then checks whether a
 * fling should stop. The pre-scroll and scroll callbacks both pass their vertical delta to one
 * check. That check compares the behavior's current offset with its limits: 0 when fully expanded,
 * minus the total scroll range when fully collapsed.
 */
package com.zalvovik.utils

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View

class FixAppBarLayoutBehavior : AppBarLayout.Behavior {

    constructor()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        fixScroll(dyUnconsumed, child, target, type)
    }

    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        fixScroll(dy, child, target, type)
    }

    private fun fixScroll(scrolledY: Int, layout: AppBarLayout, view: View, type: Int) {
        // Stops a non-touch (fling) nested scroll once the app bar is fully expanded or fully collapsed
        if (type == ViewCompat.TYPE_NON_TOUCH) {

            val offset = topAndBottomOffset

            // For example, with a scroll range of 200, a negative delta at offset 0 or a positive
            // delta at offset -200 stops the non-touch scroll on the target view.
            if (scrolledY < 0 && offset == 0 || scrolledY > 0 && offset == -layout.totalScrollRange) {
                ViewCompat.stopNestedScroll(view, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }
}
