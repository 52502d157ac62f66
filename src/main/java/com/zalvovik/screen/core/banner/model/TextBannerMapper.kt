/*
 * Copies an EmptyBanner into a TextBannerUiModel, with its subtitle placed into the text field.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.EmptyBanner

class TextBannerMapper {

    fun map(banner: EmptyBanner): TextBannerUiModel {
        return TextBannerUiModel(
            action = banner.action,
            place = banner.place,
            title = banner.title,
            text = banner.subtitle,
        )
    }
}
