/*
 * Gives a view the theme's selectableItemBackground drawable as its background.
 */
package com.zalvovik.utils

import android.view.View
import com.zalvovik.R

fun View.setRippleBackground() {
    val typedValue = intArrayOf(R.attr.selectableItemBackground)
    val attributes = context.obtainStyledAttributes(typedValue)
    // getResourceId returns 0 when the theme lacks the attribute. recycle must follow the read,
    // because the array can't be used once recycled.
    setBackgroundResource(attributes.getResourceId(0, 0))
    attributes.recycle()
}

/** setRippleBackground in the form its caller uses: RippleUtils.setRippleBackground(view). */
object RippleUtils {
    fun setRippleBackground(view: View) = view.setRippleBackground()
}
