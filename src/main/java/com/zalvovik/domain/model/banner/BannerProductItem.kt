/*
 * Product shown inside slider banners, with a local price, optional undiscounted and shipping
 * prices, an integer discount and an optional bucket id.
 */
package com.zalvovik.domain.model.banner

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.LocalPriceItem

data class BannerProductItem(
        val id: String,
        val image: ImageUrlTemplateItem,
        val priceLocal: LocalPriceItem,
        val withoutDiscountPrice: LocalPriceItem?,
        val discount: Int,
        val title: String,
        val localShippingPrice: LocalPriceItem?,
        val bucketId: String?)
