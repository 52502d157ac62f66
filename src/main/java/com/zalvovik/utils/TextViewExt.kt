/*
 * Replaces only the first drawable of a text view and keeps its current top, right and bottom
 * drawables. The compat version passes these to the relative (start/end) setter.
 */
package com.zalvovik.utils

import android.graphics.drawable.Drawable
import android.support.v4.widget.TextViewCompat
import android.widget.TextView

fun TextView.setStartDrawable(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]
    )
}

fun TextView.setStartDrawableCompat(drawable: Drawable?) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this, drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]
    )
}
