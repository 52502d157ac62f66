/*
 * UI model for a feed product, carrying preformatted price and discount texts, styling resource
 * ids and badge data taken from a FeedItem.
 */
package com.zalvovik.screen.core.feed

import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.model.feed.FeedItem
import org.joda.time.DateTime

class ProductItem(
		val product: FeedItem,
		val hasDiscount: Boolean,
		val discountText: String,
		val priceWithoutDiscountText: String,
		private val isDiscounted: Boolean,
		val priceText: String,
		val imageUrl: String,
		val validUntil: DateTime?,
		val badges: List<BadgeModel>,
		val badgeColor: Int,
		val textColor: Int,
		val backgroundDrawable: Int,
		val quantityLimit: Int,
		val code: String?
) {

    /**
     * Badges count as visible only when the list is non-empty and isNotExpired passes, so an empty
     * list hides them whatever the date.
     */
    fun hasVisibleBadges(): Boolean {
        return isNotExpired() && badges.isNotEmpty()
    }

    private fun isNotExpired(): Boolean {
        return validUntil == null || validUntil.compareTo(DateTime.now()) < 0
    }
}
