/*
 * Converts a timer product-slider banner into its UI model, mapping each product with the language
 * of the user's saved country.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.ProductSliderTimerBanner
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.di.mapping.BannerProductUiMapper

class ProductSliderTimerBannerMapper(private val bannerProductMapper: BannerProductUiMapper,
                                     private val userPrefs: AppPreferences2) {

    fun mapToTimerBanner(banner: ProductSliderTimerBanner): ProductSliderTimerBannerUiModel {
        // Read once per call so every product in this banner is mapped with the same language.
        val lang = userPrefs.country.language
        // The action is always EmptyBannerAction, so the banner itself carries no tap target.
        return ProductSliderTimerBannerUiModel(EmptyBannerAction,
                banner.bannerPlace,
                banner.title,
                banner.products.map { bannerProductMapper.toUiModel(it, lang) },
                banner.dealEndDate,
                banner.discount
        )
    }
}
