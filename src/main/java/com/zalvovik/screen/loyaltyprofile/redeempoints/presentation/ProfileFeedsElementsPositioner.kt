/*
 * Orders the redeem-points list: each product model at its own index, then one ButtonItem, and
 * nothing at all when there are no products.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation

import com.zalvovik.screen.core.button.model.ButtonItem
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.positioner.Positioner

data class ProfileFeedsElementsPositioner(
    val products: List<LoyaltyProductUiModel> = emptyList()
) : Positioner<Any> {
    /**
     * With 3 products, positions 0 to 2 return products and position 3 falls through to
     * ButtonItem.
     */
    override fun getItem(position: Int): Any = products.getOrNull(position) ?: ButtonItem
    // One extra position after the products holds the button item
    override val count: Int get() = if (products.isEmpty()) 0 else products.size + 1
    fun withoutProducts() = this.withProducts(emptyList())
    fun withProducts(products: List<LoyaltyProductUiModel>) = ProfileFeedsElementsPositioner(products)
}
