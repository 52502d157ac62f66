/*
 * Builds a timer-slider placeholder from a product-id timer banner, keeping only its title and
 * place and using an empty action.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.ProductIdSliderTimerBanner

class ProductSliderTimerPlaceholderBannerMapper {
    fun mapToTimerPlaceholderBanner(banner: ProductIdSliderTimerBanner) =
            ProductSliderTimerPlaceholderBannerUiModel(EmptyBannerAction, banner.title, banner.place)
}
