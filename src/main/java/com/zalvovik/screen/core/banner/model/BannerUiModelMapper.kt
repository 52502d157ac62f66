/*
 * Entry point that sends a PlacedBanner to the single-banner mapper or the container mapper, based
 * on its runtime type.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.Banner
import com.zalvovik.domain.model.banner.BannerList
import com.zalvovik.domain.model.banner.PlacedBanner

class BannerUiModelMapper(
    private val elementaryBannerMapper: ElementaryBannerMapper,
    private val containerBannerMapper: ContainerBannerMapper,
) {

    fun map(banner: PlacedBanner): BannerUiModel {
        // There is no else branch, so this compiles only while Banner and BannerList are the only
        // PlacedBanner subtypes the compiler accepts.
        return when (banner) {
            is Banner -> elementaryBannerMapper.map(banner)
            is BannerList -> containerBannerMapper.map(banner)
        }
    }
}
