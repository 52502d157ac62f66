/*
 * Slider banner with resolved products and a deal end time; as a data class, its equality compares
 * all five constructor fields.
 */
package com.zalvovik.domain.model.banner

import org.joda.time.DateTime
data class ProductSliderTimerBanner(
        val products: List<BannerProductItem>,
        val dealEndDate: DateTime,
        val title: String,
        val discount: Int?,
        val bannerPlace: BannerPlace
) : Banner(bannerPlace)
