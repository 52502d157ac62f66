/*
 * UI model for a countdown product slider: the mapped products, the deal end time as a Joda
 * DateTime and an optional discount.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.screen.core.di.mapping.BannerProductUiModel
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace
import org.joda.time.DateTime

/**
 * discount is nullable, so anything showing it must handle a banner with no discount value.
 */
data class ProductSliderTimerBannerUiModel(val action: BannerAction,
                                           val place: BannerPlace?,
                                           val title: String,
                                           val feeds: List<BannerProductUiModel>,
                                           val dealEndTime: DateTime,
                                           val discount: Int?
) : ElementBannerUiModel()
