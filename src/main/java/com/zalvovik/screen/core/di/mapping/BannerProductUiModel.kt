/*
 * Carries one banner product's display data: the source item, badge visibility and text, formatted
 * prices, image and colour resource ids.
 */
package com.zalvovik.screen.core.di.mapping

import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.ImageUrlTemplateItem

data class BannerProductUiModel(
    val product: BannerProductItem,
    val showDiscount: Boolean,
    val discountText: String,
    val priceWithoutDiscountText: String?,
    val priceText: String,
    val image: ImageUrlTemplateItem,
    val discountImageTintResId: Int,
    val discountTextColorResId: Int
)
