/*
 * Turns a domain ProductSliderBanner into its UI model by copying place, title and category id and
 * mapping each product through BannerProductUiMapper.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.ProductSliderBanner
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.di.mapping.BannerProductUiMapper

class ProductSliderBannerMapper(
    private val bannerProductMapper: BannerProductUiMapper,
    private val userPrefs: AppPreferences2
) {

    fun map(banner: ProductSliderBanner): ProductSliderBannerUiModel {
        // The language is read once per banner, so every product in it is formatted with the same
        // language.
        val userCountryLanguage = userPrefs.country.language
        return ProductSliderBannerUiModel(
            action = EmptyBannerAction,
            place = banner.bannerPlace,
            title = banner.title,
            feeds = banner.products.map { bannerProductMapper.toUiModel(it, userCountryLanguage) },
            categoryId = banner.categoryId
        )
    }
}
