/*
 * Holds raw cart and shipping prices and derives the discount, shipping discount, total and
 * display flags once when constructed; copy() rebuilds them, but equals ignores them. Discount
 * checks use a 0.01 tolerance against rounding noise.
 */
package com.zalvovik.screen.cart.model

import android.content.res.Resources
import com.zalvovik.R
import com.zalvovik.utils.AppUtils
import kotlin.math.abs

data class CartTotalsUiModel(
    val msrpPrice: Double,
    val priceWithDiscount: Double,
    val priceWithoutDiscount: Double,
    val shippingPriceWithoutDiscount: Double,
    val shippingPriceWithDiscount: Double,
    val priceInPoints: Int,
    val hasSelectedPointsProducts: Boolean,
    val pfand: Double,
    val isShippingVisible: Boolean
) {
    val discount: Double = priceWithoutDiscount - msrpPrice
    /**
     * Example: prices 9 and 10 with shipping 3 and 5 give (9 - 10) + (3 - 5) = -3.
     */
    val shippingDiscount: Double = priceWithDiscount - priceWithoutDiscount +
            shippingPriceWithDiscount - shippingPriceWithoutDiscount
    val total: Double = priceWithDiscount + shippingPriceWithDiscount + pfand
    val hasPriceInPoints: Boolean = priceInPoints > 0
    /**
     * A total under 0.01 hides the discount even when the discount itself is large.
     */
    val hasDiscount: Boolean = abs(total) > 0.01 && abs(discount) >= 0.01
    val hasShippingDiscount: Boolean = abs(shippingDiscount) >= 0.01
    val hasPfand: Boolean = pfand > 0

    /**
     * Only the undiscounted shipping price is checked. Exactly 0.0 gives the trimmed "free"
     * string, so 0.001 would still be formatted as a price.
     */
    fun getShippingPriceLabel(
        resources: Resources,
        currencyKey: String,
        language: String,
    ) = if (shippingPriceWithoutDiscount == 0.0) {
        resources.getString(R.string.free)?.trim().orEmpty()
    } else {
        AppUtils.formatPrice(
            shippingPriceWithoutDiscount,
            currencyKey,
            language
        )
    }
}
