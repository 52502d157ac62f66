package com.zalvovik.screen.core.view

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/**
 * False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** [setVisible] under the names its callers use. */
fun View.visible(visible: Boolean) = setVisible(visible)

fun View.toggle(visible: Boolean) = setVisible(visible)

fun View.hide() {
    visibility = View.GONE
}

fun TextView.strikeThrough() {
    // ORs the flag in, keeping other paint flags; repeat calls change nothing.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Disabled views are also dimmed, so the state shows. */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** The functions above in the form their callers use: ViewUtils.x(view, ...). */
object ViewUtils {
    fun setVisible(view: View, visible: Boolean = true) = view.setVisible(visible)
    fun show(view: View) = view.setVisible()
    fun hide(view: View) = view.hide()
    fun setStrikeThrough(view: TextView) = view.strikeThrough()
    /** Underlined as a link; the caller sets the click. */
    fun makeClickable(view: TextView) = view.underline()
    fun setEnabled(view: View, enabled: Boolean) = view.setEnabledWithAlpha(enabled)
}
