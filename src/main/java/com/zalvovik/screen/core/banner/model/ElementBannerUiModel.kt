package com.zalvovik.screen.core.banner.model

/**
 * A single banner, usable alone or as a child of a slider.
 */
sealed class ElementBannerUiModel : BannerUiModel()
