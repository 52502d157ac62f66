/*
 * Adds a page change listener that passes each newly selected page position to the action.
 */
package com.zalvovik.utils

import android.support.v4.view.ViewPager

inline fun ViewPager.addOnPageSelectedListener(crossinline action: (position: Int) -> Unit) {
    addOnPageChangeListener(object : SimplePageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}
