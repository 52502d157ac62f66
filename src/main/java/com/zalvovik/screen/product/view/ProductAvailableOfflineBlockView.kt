/*
 * Static block that only inflates its layout into this FrameLayout; it has no bound views or
 * setters.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalvovik.R

class ProductAvailableOfflineBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_product_available_offline_block, this)
    }
}
