/*
 * Single-banner model whose action, place and image may all be null; built from ImageBannerDraft
 * by ImageWithTextBannerMapper.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class ImageWithTextBannerUiModel(
    val action: BannerAction?,
    val place: BannerPlace?,
    val image: ImageUrlTemplateItem?,
) : ElementBannerUiModel()
