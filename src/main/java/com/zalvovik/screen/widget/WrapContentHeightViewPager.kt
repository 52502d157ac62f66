/*
 * Sizes the pager to fit its tallest child instead of filling the parent. onMeasure measures every
 * child with unbounded height, keeps the largest result and passes it to ViewPager as an exact
 * height.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

/**
 * Wrap Content Height ViewPager
 */
class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its natural height, so children of 120 and 200 px
            // give 200.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // With no children, height stays 0 and the pager measures as zero-height.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
