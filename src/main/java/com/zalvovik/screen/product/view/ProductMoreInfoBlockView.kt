/*
 * A fixed block that inflates view_product_more_info into itself and then calls
 * setRippleBackground on itself. It has no setters, so its content comes only from the layout.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import com.zalvovik.R
import com.zalvovik.utils.setRippleBackground

class ProductMoreInfoBlockView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	init {
		View.inflate(context, R.layout.view_product_more_info, this)

		this.setRippleBackground()
	}
}
