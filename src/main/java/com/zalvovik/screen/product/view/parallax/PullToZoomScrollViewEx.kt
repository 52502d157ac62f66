package com.zalvovik.screen.product.view.parallax

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet

/**
 * The product card's scrolling content. It scrolls its one child; the photo pager at the top of
 * that child is the part that would zoom when pulled.
 */
class PullToZoomScrollViewEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
