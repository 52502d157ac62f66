/*
 * A banner action that shows a product in a slider at a given image size; equality, hashing and
 * toString cover all three fields.
 */
package com.zalvovik.domain.model.banner

/**
 * Unlike the other actions, it hands empty strings to BannerAction for both arguments.
 */
class ShowSliderProductBannerAction(val product: BannerProductItem, val imageWidth: Int, val imageHeight: Int) : BannerAction("", "") {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is ShowSliderProductBannerAction
                        && product == other.product
                        && imageWidth == other.imageWidth
                        && imageHeight == other.imageHeight)
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        // Combines the fields with multiplier 31: a product hash of 1, width 2 and height 3 gives
        // 31 × (31 × 1 + 2) + 3 = 1026.
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        return result
    }

    override fun toString(): String {
        return "ShowSliderProductBannerAction(product=$product, imageWidth=$imageWidth, imageHeight=$imageHeight)"
    }
}
