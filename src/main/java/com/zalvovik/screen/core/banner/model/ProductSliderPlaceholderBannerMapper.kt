/*
 * Builds a product-slider placeholder from a category banner, keeping its title and place and
 * attaching an empty action.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.CategoryBanner
import com.zalvovik.domain.model.banner.EmptyBannerAction

class ProductSliderPlaceholderBannerMapper {
    fun mapToPlaceholderBanner(banner: CategoryBanner) =
            ProductSliderPlaceholderBannerUiModel(EmptyBannerAction, banner.title, banner.place)
}
