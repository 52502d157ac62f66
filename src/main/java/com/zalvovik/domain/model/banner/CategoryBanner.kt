/*
 * Category banner that can be turned into a product slider holding supplied products.
 */
package com.zalvovik.domain.model.banner

class CategoryBanner(
        val categoryId: String,
        val title: String,
        place: BannerPlace) : Banner(place) {
    /**
     * Requires a non-null place; copies the category id, title and place into the slider.
     */
    fun toProductSlider(products: List<BannerProductItem>) =
        ProductSliderBanner(products, categoryId, title, place!!)
}
