/*
 * Data banner with a product list, category id and title; bannerPlace is also passed up as the
 * base place.
 */
package com.zalvovik.domain.model.banner

data class ProductSliderBanner(
    val products: List<BannerProductItem>,
    val categoryId: String,
    val title: String,
    val bannerPlace: BannerPlace
) : Banner(bannerPlace)
