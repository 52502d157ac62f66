/*
 * Holds a product slider banner ready for display: its place, title, category and mapped product
 * rows, with a fixed banner action.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.screen.core.di.mapping.BannerProductUiModel

data class ProductSliderBannerUiModel(
    val action: BannerAction,
    val place: BannerPlace?,
    val title: String,
    val feeds: List<BannerProductUiModel>,
    val categoryId: String
) : ElementBannerUiModel()
