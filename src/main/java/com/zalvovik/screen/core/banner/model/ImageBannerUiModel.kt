/*
 * Single-banner model that needs an action and an image but may lack a place; built only from
 * LinkImageBanner.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class ImageBannerUiModel(
    val action: BannerAction,
    val place: BannerPlace?,
    val image: ImageUrlTemplateItem,
) : ElementBannerUiModel()
