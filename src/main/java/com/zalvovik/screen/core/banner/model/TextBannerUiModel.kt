/*
 * Text-only single-banner model whose fields may all be null.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class TextBannerUiModel(
    val action: BannerAction?,
    val place: BannerPlace?,
    val title: String?,
    val text: String?,
) : ElementBannerUiModel()
