/*
 * Copies the action, place and image of a PromoImageBanner unchanged into a
 * CategoryImageBannerUiModel.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.PromoImageBanner

class CategoryImageBannerMapper {

    fun map(banner: PromoImageBanner): CategoryImageBannerUiModel {
        return CategoryImageBannerUiModel(
            action = banner.action,
            place = banner.place,
            image = banner.image,
        )
    }
}
