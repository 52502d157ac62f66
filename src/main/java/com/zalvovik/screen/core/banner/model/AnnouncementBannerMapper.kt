/*
 * Copies the action, place and image of an ImageBanner unchanged into an
 * AnnouncementImageBannerUiModel, with no checks or defaults.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.ImageBanner

class AnnouncementBannerMapper {

    fun map(banner: ImageBanner): AnnouncementImageBannerUiModel {
        return AnnouncementImageBannerUiModel(
            action = banner.action,
            place = banner.place,
            image = banner.image,
        )
    }
}
