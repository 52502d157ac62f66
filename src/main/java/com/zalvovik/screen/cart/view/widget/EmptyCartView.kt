/*
 * Inflates the empty-cart layout into itself and stacks its children in a vertical column; it has
 * no other behaviour.
 */
package com.zalvovik.screen.cart.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalvovik.R

class EmptyCartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_empty_cart, this)
        orientation = VERTICAL
    }
}
