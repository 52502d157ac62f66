/*
 * Immutable UI model for an image announcement banner, carrying its click action, optional
 * placement and the image URL template to render.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerPlace

data class AnnouncementImageBannerUiModel(val action: BannerAction,
                                          val place: BannerPlace?,
                                          val image: ImageUrlTemplateItem) : ElementBannerUiModel() {
}
