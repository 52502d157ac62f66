/*
 * Copies the action, place and image of a LinkImageBanner unchanged into an ImageBannerUiModel.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.LinkImageBanner

class ImageBannerMapper {

    fun map(banner: LinkImageBanner): ImageBannerUiModel {
        return ImageBannerUiModel(
            action = banner.action,
            place = banner.place,
            image = banner.image,
        )
    }
}
