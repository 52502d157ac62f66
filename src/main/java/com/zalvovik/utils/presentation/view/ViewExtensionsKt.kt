/*
 * Helpers that defer work on a view until layout, and that set one horizontal padding edge in
 * pixels or dp while keeping the other edges.
 */
package com.zalvovik.utils.presentation.view

import android.view.View

inline fun <T : View> T.whenMeasured(crossinline action: T.() -> Unit): T {
    if (this.measuredHeight > 0 && this.measuredWidth > 0) {
        action()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener stays registered through layouts that still report a zero
                // dimension, and it removes itself before running the action once.
                if (measuredHeight > 0 && measuredWidth > 0) {
                    removeOnLayoutChangeListener(this)
                    action()
                }
            }
        })
    }
    return this
}

inline fun <T : View> T.whenLaidOut(crossinline action: (T) -> Unit): T {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                    oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Unlike whenMeasured, this always waits for the next layout and runs once, even if
            // the view has zero size.
            removeOnLayoutChangeListener(this)
            action(this@whenLaidOut)
        }
    })
    return this
}

fun View.setPaddingLeft(value: Int) = setPadding(value, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingLeftDp(paddingLeftDp: Int) {
    // Dp is multiplied by screen density and truncated, so 5 dp at density 1.5 gives 7.5 and then
    // 7 px.
    setPaddingLeft((paddingLeftDp * context.resources.displayMetrics.density).toInt())
}

fun View.setPaddingRight(value: Int) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

fun View.setPaddingRightDp(paddingRightDp: Int) {
    setPaddingRight((paddingRightDp * context.resources.displayMetrics.density).toInt())
}
