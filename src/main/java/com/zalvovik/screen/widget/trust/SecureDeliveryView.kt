/*
 * Inflates the secure delivery layout into this frame in its init block; the view keeps no state
 * and has no methods beyond that content.
 */
package com.zalvovik.screen.widget.trust

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zalvovik.R

class SecureDeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {


    init {
        View.inflate(context, R.layout.secure_delivery_view, this)
    }




}
