package com.zalvovik.utils

import android.support.v4.widget.DrawerLayout
import android.view.View

/**
 * Empty implementations so subclasses override only the callbacks they need.
 */
open class SimpleDrawerListener : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun a(drawerView: View) {}

    override fun b(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
