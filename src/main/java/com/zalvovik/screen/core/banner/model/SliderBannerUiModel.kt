/*
 * Wraps a list of element banners as one item, which BannerSliderAdapter renders as a nested list.
 */
package com.zalvovik.screen.core.banner.model

data class SliderBannerUiModel(val banners: List<ElementBannerUiModel>) : BannerUiModel()
