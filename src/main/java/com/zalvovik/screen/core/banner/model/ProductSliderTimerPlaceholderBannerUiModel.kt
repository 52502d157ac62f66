/*
 * UI model for the timer-slider placeholder; it has the same fields as the plain slider
 * placeholder but is a separate type for type checks.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class ProductSliderTimerPlaceholderBannerUiModel(val action: BannerAction,
                                                      val title: String,
                                                      val place: BannerPlace?) : ElementBannerUiModel()
