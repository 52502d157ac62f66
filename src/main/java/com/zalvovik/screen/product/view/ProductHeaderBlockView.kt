/*
 * Fills the top block of a product screen: a discount label, the current price and the
 * struck-through old price, a wrapping row of badges, the title, the rating as text and stars, the
 * order count and a quality tag. The init block inflates the layout and caches each child view
 * once. After that, every setter only writes text, drawables or visibility into views it already
 * holds. The setters do not depend on each other and can be called again to overwrite earlier
 * values.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.zalvovik.R
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.MembershipLevel
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.badge.model.BadgeUiModel
import com.zalvovik.screen.core.badge.view.BadgeAdapter
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.strikeThrough
import com.zalvovik.screen.product.clicks.roundPriceToQuarter
import com.zalvovik.utils.formatLocalPrice
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ProductHeaderBlockView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

	private val discountView: TextView
	private val priceView: TextView
	private val priceWithoutDiscountView: TextView
	private val badgesView: RecyclerView
	private val titleView: TextView
	private val ratingView: TextView
	private val ratingBar: MaterialRatingBar
	private val ordersNumberView: TextView
	private val qualityTypeView: TextView
	private val qualityDescView: TextView

	// Single-delegate list adapter for badges; setBadges gives it a new ListPositioner on every
	// call.
	private val badgesAdapter = DelegateListAdapter<Any>(DelegatesManager().addDelegate(BadgeAdapter()))

	init {
		View.inflate(context, R.layout.view_product_header_block, this)

		discountView = findViewById(R.id.tvDiscount)
		priceView = findViewById(R.id.tvPrice)
		priceWithoutDiscountView = findViewById(R.id.tvPriceWithoutDiscount)
		badgesView = findViewById(R.id.badges)

		titleView = findViewById(R.id.tvTitle)

		ratingView = findViewById(R.id.tvRating)
		ratingBar = findViewById(R.id.ratingBar)

		ordersNumberView = findViewById(R.id.tvOrdersNumber)

		qualityTypeView = findViewById(R.id.tvQualityType)
		qualityDescView = findViewById(R.id.tvQualityDesc)

		// Applied once here, so every text later set by setPriceWithoutDiscount keeps the
		// strike-through.
		priceWithoutDiscountView.strikeThrough()

		// Badges flow as chips across rows. A null item animator means replacing the items plays
		// no change animations.
		badgesView.layoutManager = ChipsLayoutManager.newBuilder(context).setRowStrategy(1).build()
		badgesView.adapter = badgesAdapter
		badgesView.itemAnimator = null
	}

	// The text is set even when show is false, so the view always holds the latest percentage. For
	// example, a discount of 15 fills the discount_minus_percent format with 15.
	fun showDiscount(show: Boolean, discount: Int) {
		val text = String.format(resources.getString(R.string.discount_minus_percent), discount)
		discountView.setVisible(visible = show)
		discountView.text = text
	}

	// A null price blanks the label instead of leaving the old price. Visibility is left
	// unchanged.
	fun setPrice(price: LocalPriceItem?, userCountryCode: String) {
		val text = price?.let { it.formatLocalPrice(userCountryCode) } ?: ""
		priceView.text = text
	}

	// Writes to the same view as setPrice, so whichever of the two is called last wins. points
	// picks the plural form and is also the number shown.
	fun setPriceInPoints(points: Int) {
		priceView.text = resources.getQuantityString(R.plurals.points_format, points, points)
	}

	fun setPriceWithoutDiscount(price: LocalPriceItem?, userCountryCode: String) {
		val text = price?.let { it.formatLocalPrice(userCountryCode) } ?: ""
		priceWithoutDiscountView.text = text
	}

	// An empty list still replaces the adapter items, so stale badges do not stay in the adapter,
	// and the row is hidden.
	fun setBadges(badges: List<BadgeUiModel>) {
		badgesAdapter.items = ListPositioner(badges)
		badgesView.setVisible(badges.isNotEmpty())
	}

	// One value drives both the text and the stars, so the two always match. soldCount picks the
	// plural form and also fills in the number.
	fun setProductSummary(productName: String, rating: Float, ratesCount: Int, soldCount: Int) {
		// Products without any ratings show a default rating
		val productRating = if (ratesCount == 0) 4.5f else rating.roundPriceToQuarter()

		titleView.text = productName
		ratingView.text = productRating.toString()
		ratingBar.rating = productRating
		ordersNumberView.text = resources.getQuantityString(R.plurals.orders_format, soldCount, soldCount)
	}

	// Each listed level sets the label, the background and both views' visibility, so reusing the
	// view for another level leaves nothing stale. NEW shows the tag without a description.
	fun setQualityBadge(type: MembershipLevel) {
		when (type) {
			MembershipLevel.NEW -> {
				qualityTypeView.text = context.getString(R.string.badge_new)
				qualityTypeView.background = ContextCompat.getDrawable(context, R.drawable.quantity_type_new)
				qualityTypeView.setVisible(true)
				qualityDescView.hide()
			}
			MembershipLevel.SILVER -> {
				qualityTypeView.text = context.getString(R.string.silver)
				qualityTypeView.background = ContextCompat.getDrawable(context, R.drawable.quantity_type_silver)
				qualityDescView.setText(R.string.product_of_good_quality)
				qualityTypeView.setVisible(true)
				qualityDescView.setVisible(true)
			}
			MembershipLevel.GOLD -> {
				qualityTypeView.text = context.getString(R.string.gold)
				qualityTypeView.background = ContextCompat.getDrawable(context, R.drawable.quantity_type_gold)
				qualityDescView.setText(R.string.top_quality_product)
				qualityTypeView.setVisible(true)
				qualityDescView.setVisible(true)
			}
			else -> {
				// Any other level hides both the tag and its description.
				qualityTypeView.hide()
				qualityDescView.hide()
			}
		}
	}
}
