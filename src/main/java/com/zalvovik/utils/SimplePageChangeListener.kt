/*
 * Page change listener whose three callbacks do nothing, so subclasses override just one, as the
 * page-selected helper does.
 */
package com.zalvovik.utils

import android.support.v4.view.ViewPager

open class SimplePageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {}
}
