/*
 * A banner action that opens a product; it hands the product id and the type "product" to
 * BannerAction.
 */
package com.zalvovik.domain.model.banner

class ShowProductBannerAction(val productId: String) : BannerAction(productId, "product") {
    override fun equals(other: Any?): Boolean {
        // Only productId decides equality and hashing.
        return this === other || (other is ShowProductBannerAction && productId == other.productId)
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "ShowProductBannerAction(productId=$productId)"
    }
}
