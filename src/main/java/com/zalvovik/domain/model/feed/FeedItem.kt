/*
 * Immutable feed entry holding price, discount, rating and badge data, where withDiscount derives
 * a matching pre-discount price.
 */
package com.zalvovik.domain.model.feed

import com.zalvovik.data.cloud.api.model.FeedItemMetaDto
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.model.LocalPriceItem
import org.joda.time.DateTime
data class FeedItem(
    val dealEndDate: DateTime?,
    val imageUrl: String,
    val priceLocal: LocalPriceItem,
    val withoutDiscountPrice: LocalPriceItem?,
    val shippingPrice: LocalPriceItem,
    val discount: Int,
    val title: String,
    val sourceTitle: String,
    val from: Boolean = false,
    private val shortTitle: String?,
    val id: String,
    val rating: Float,
    val countReviews: Int,
    val badges: List<BadgeModel>,
    val meta: FeedItemMetaDto?,
    val priceInPoints: Int?,
    val quantityType: Int = 0,
    val bucketType: String? = null
) {

    /**
     * Returns a copy whose old price is set so that priceLocal is that price less the given
     * percent: for 20 and base 800, 20/80 × 800 = 200, giving 1000.
     */
    fun withDiscount(discount: Int): FeedItem {
        val basePrice = priceLocal.value
        // compute discount value relative to the base price value
        val discountValue: Int = ((discount / (100.0 - discount)) * basePrice).toInt()

        var newWithoutDiscountPrice = priceLocal.copy(
            value = basePrice + discountValue
        )

        return this.copy(
            withoutDiscountPrice = newWithoutDiscountPrice,
            discount = discount,
        )
    }

    companion object
}
