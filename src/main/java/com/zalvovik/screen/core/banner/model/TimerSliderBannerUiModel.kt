/*
 * Container of single banners that the UI shows as a timed slider.
 */
package com.zalvovik.screen.core.banner.model

data class TimerSliderBannerUiModel(
    val banners: List<ElementBannerUiModel>,
) : BannerUiModel()
