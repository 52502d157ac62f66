/*
 * Adds a drawer listener that calls the callback on each drawer open and ignores other events.
 */
package com.zalvovik.utils

import android.support.v4.widget.DrawerLayout
import android.view.View

inline fun DrawerLayout.addOnDrawerOpenedListener(
    noinline callback: () -> Unit
) {
    addDrawerListener(object : SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            callback()
        }
    })
}
