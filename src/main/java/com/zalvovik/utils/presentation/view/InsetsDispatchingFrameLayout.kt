/*
 * Makes a FrameLayout hand the same window insets to every child. It also requests a new insets
 * pass whenever a child is added or removed, so newly attached children receive the insets too.
 */
package com.zalvovik.utils.presentation.view

import android.content.Context
import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.ViewCompat
import android.support.v4.view.WindowInsetsCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Subclass of FrameLayout that dispatches its window insets to its child views.
 */
class InsetsDispatchingFrameLayout : FrameLayout {

    /**
     * The three-argument constructor does all the setup, so both construction paths install the
     * listeners.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewRemoved(parent: View, child: View) {
                ViewCompat.requestApplyInsets(parent)
            }

            override fun onChildViewAdded(parent: View, child: View) {
                ViewCompat.requestApplyInsets(parent)
            }
        })
        ViewCompat.setOnApplyWindowInsetsListener(this, object : android.support.v4.view.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                // Each child gets the original insets whatever another child consumed, and the
                // insets go back to the parent unchanged.
                if (v is ViewGroup) {
                    (0 until v.childCount)
                            .map { v.getChildAt(it) }
                            .forEach { ViewCompat.dispatchApplyWindowInsets(it, insets) }
                }
                return insets
            }
        })
    }
}
