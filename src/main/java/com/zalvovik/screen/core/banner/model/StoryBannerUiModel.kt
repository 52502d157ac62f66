/*
 * UI model for a story tile: image, label, click action and an optional label colour applied as a
 * packed colour int.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerAction

data class StoryBannerUiModel(val image: ImageUrlTemplateItem,
                              val label: String,
                              val action: BannerAction,
                              val textHexColor: Int?) : ElementBannerUiModel()
