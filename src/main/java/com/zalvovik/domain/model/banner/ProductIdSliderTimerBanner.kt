/*
 * Timed deal banner that holds only product ids and can be turned into a slider of full product
 * items.
 */
package com.zalvovik.domain.model.banner

import org.joda.time.DateTime
class ProductIdSliderTimerBanner(
        val productIds: List<String>,
        val dealEndDate: DateTime,
        val title: String,
        val discount: Int?,
        place: BannerPlace
) : Banner(place) {
    /**
     * Requires a non-null place; replaces the id list with the supplied items and keeps the end
     * date, title and discount.
     */
    fun toTimerBanner(products: List<BannerProductItem>) =
            ProductSliderTimerBanner(products, dealEndDate, title, discount, place!!)
}
