/*
 * Shows one shipping row: a title with either a free-shipping label or the formatted price, and a
 * subtitle with the delivery date range. The layout and both views are set up once in init, and
 * setShipping rewrites both texts on every call.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.screen.core.formatDateRange
import com.zalvovik.utils.formatLocalPrice
import com.zalvovik.utils.setRippleBackground

class ProductShippingInfoBlockView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val titleView: TextView
	private val subtitleView: TextView

	init {
		View.inflate(context, R.layout.view_product_shipping_info_block, this)

		this.setRippleBackground()

		titleView = findViewById(R.id.tvShippingTitle)
		subtitleView = findViewById(R.id.tvShippingSubtitle)
	}

	fun setShipping(
		hasFreeShipping: Boolean,
		shippingPrice: LocalPriceItem,
		userCountryCode: String,
		fromDateDay: Int,
		toDateDay: Int
	) {
		// When hasFreeShipping is true, shippingPrice and userCountryCode are not read.
		val title = if (hasFreeShipping) {
			resources.getString(R.string.free_shipping)
		} else {
			val price = shippingPrice.formatLocalPrice(userCountryCode)
			resources.getString(R.string.x_shipping, price)
		}
		titleView.text = title
		// In standard date patterns, "MMMM dd" means the full month name and a two-digit day.
		subtitleView.text = formatDateRange(fromDateDay, toDateDay, "MMMM dd")
	}

	companion object
}
