/*
 * UI model for a product-slider placeholder: its action, title and nullable placement, compared by
 * value as a data class.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class ProductSliderPlaceholderBannerUiModel(val action: BannerAction,
                                                 val title: String,
                                                 val place: BannerPlace?) : ElementBannerUiModel()
