/*
 * A fixed block that only inflates view_product_high_rating_block into itself. It has no setters,
 * so all its content comes from the layout.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import com.zalvovik.R

class ProductHighRatingBlockView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	init {
		View.inflate(context, R.layout.view_product_high_rating_block, this)
	}
}
