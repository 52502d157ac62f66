/*
 * Copies the action, place and image of an ImageBannerDraft unchanged into an
 * ImageWithTextBannerUiModel.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.ImageBannerDraft

class ImageWithTextBannerMapper {

    fun map(banner: ImageBannerDraft): ImageWithTextBannerUiModel {
        return ImageWithTextBannerUiModel(
            action = banner.action,
            place = banner.place,
            image = banner.image,
        )
    }
}
