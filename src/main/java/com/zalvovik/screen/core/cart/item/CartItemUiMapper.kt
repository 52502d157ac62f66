/*
 * Turns a domain CartItem, the country and screen flags into a CartItemUiModel of display strings
 * and visibility flags. toUiModel takes the locale from the country's language and the currency
 * key from the discounted unit price, then passes them to private helpers for price, shipping,
 * discount and shipping date range. Read-only mode hides the checkbox, shipping, merchant, date
 * range, MSRP and discount rows, though the discount text is still filled. Points items get a
 * plural points string as price and empty shipping and discount text.
 */
package com.zalvovik.screen.core.cart.item

import com.zalvovik.R
import com.zalvovik.domain.isSupportedCountry
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.presentation.ThousandsFormatter

/**
 * ResourceManager supplies the plural points text and the free-shipping label; the mapper keeps no
 * other state between calls.
 */
class CartItemUiMapper(
        private val resourceManager: ResourceManager
) {

    fun toUiModel(item: CartItem,
                  country: CountryItem,
                  isSelected: Boolean,
                  hideVatFree: Boolean,
                  isReadOnly: Boolean): CartItemUiModel {
        val locale = country.language
        // This uppercased key is used for the price, MSRP, shipping and discount texts, while
        // pfand is formatted with its own currency key.
        val currencyKey = item.priceWithDiscountLocal.currencyKey.uppercase()

        val discount = calculateDiscount(item, locale, isReadOnly)

        val msrpPrice = AppUtils.formatPrice(
                AppUtils.formatTwoDecimals(item.msrpPriceLocal.value * item.quantity),
                currencyKey,
                locale)

        val price = formatPriceText(item, currencyKey, locale)

        val pfand = item.pfand
        // Pfand text is amount times quantity in the pfand currency, or "" when formatting yields
        // null; visibility below checks pfand.value, not amount.
        val pfandText =
                if (pfand != null)
                    AppUtils.formatPrice(pfand.amount * item.quantity, pfand.currencyKey, locale) ?: ""
                else
                    ""

        // MSRP shows only when its formatted text differs from the price text, so equal amounts
        // hide it. The merchant row needs both name and id, even though merchantId falls back to
        // "". VAT-free needs a payable, non-points item whose rounded total is at or below the
        // country threshold.
        return CartItemUiModel(
                source = item,
                id = item.id,
                isForPoints = item.isForPoints,
                name = item.name,
                price = price,

                isVatFreeVisible = hideVatFree.not() &&
                        item.canBePaid &&
                        !item.isForPoints &&
                        getRoundedTotal(item) <= getFreeShippingThreshold(country.name),

                isMsrpPriceVisible = msrpPrice != price &&
                        !isReadOnly &&
                        !item.isForPoints,
                msrpPrice = msrpPrice,

                isPfandVisible = pfand != null && pfand.value > 0,
                pfand = pfandText,

                imageUrl = item.imageUrl,

                isShippingVisible = !item.isForPoints && !item.isReservation && !isReadOnly,
                shippingText = formatPriceOrFree(item,
                        currencyKey,
                        locale),

                isDiscountVisible = discount.first,
                discountText = discount.second,

                merchantId = item.merchantId ?: "",
                isMerchantVisible = !item.isForPoints &&
                        item.merchantName != null &&
                        item.merchantId != null &&
                        !isReadOnly,
                merchantText = item.merchantName ?: "",

                deliveryDateRange = formatDealEndDate(item),
                isDeliveryDateRangeVisible = !item.isReservation && !isReadOnly,

                isWheelTimerVisible = item.isWheelOfFortune,
                isInactiveLabelVisible = !item.canBePaid,
                dealEndDate = item.dealEndDate,

                quantityText = item.quantity.toString(),

                isPropertiesVisible = item.props.isNotEmpty(),
                propertiesText = item.props.joinToString { it.name },

                isSelected = isSelected,
                isSelectionEnabled = item.canBePaid,
                isCheckboxVisible = !isReadOnly
        )
    }

    /**
     * Scaling by 100 and calling toInt truncates toward zero, e.g. 12.349 becomes 1234. Adding
     * diff back to total1 gives total2, so only totalPriceEuroDiscount decides the result.
     */
    private fun getRoundedTotal(item: CartItem): Double {
        val total1 = item.totalPriceEuroDiscountWithoutShipping.times(100).toInt()
        val total2 = item.totalPriceEuroDiscount.times(100).toInt()
        val diff = total2 - total1
        return AppUtils.formatTwoDecimals(total1 + diff)
    }

    /**
     * The country is matched by name, and Turkey and Switzerland are tested before
     * isSupportedCountry, so they keep their own limits. Any other country gets Double.MIN_VALUE,
     * the smallest positive double, so only a total of zero or less passes.
     */
    private fun getFreeShippingThreshold(country: String) =
            when {
                country == "Turkey" -> 44.99
                country == "Switzerland" -> 56.17
                isSupportedCountry(country) -> 25.80
                else -> Double.MIN_VALUE
            }

    private fun formatPriceText(item: CartItem,
                                currencyKey: String,
                                locale: String): String {
        // For points items, priceInPoints selects the plural form and its thousands-formatted
        // value fills the text. Otherwise the undiscounted unit price times quantity is shown.
        return if (item.isForPoints) {
            val formattedValue = ThousandsFormatter.format(item.priceInPoints)
            resourceManager.getQuantityString(
                    R.plurals.points_format,
                    item.priceInPoints,
                    formattedValue)
        } else {
            AppUtils.formatPrice(
                    AppUtils.formatTwoDecimals(item.priceWithoutDiscountLocal.value * item.quantity),
                    currencyKey,
                    locale)
        }
    }

    private fun formatPriceOrFree(item: CartItem,
                                  currencyKey: String,
                                  locale: String): String {
        if (item.isForPoints) {
            return ""
        } else {
            // Shipping is unit price times quantity. A result of 0 maps to null and
            // reaches the free text.
            val priceInCents =
                    (item.shippingPriceWithDiscountLocal.value * item.quantity)
                            .takeIf { it != 0 }

            // A non-null formatted price returns early. A null from formatPrice also falls through
            // to the free label.
            priceInCents
                    ?.let {
                        AppUtils.formatPrice(
                                AppUtils.formatTwoDecimals(it),
                                currencyKey,
                                locale)
                    }
                    ?.also { return it }

            return resourceManager.getString(R.string.price_free)
        }
    }

    private fun calculateDiscount(item: CartItem,
                                  locale: String,
                                  isReadOnly: Boolean): Pair<Boolean, String> {

        if (item.isForPoints) {
            return Pair(false, "")
        } else {
            // The saving is undiscounted price plus shipping, minus discounted price plus
            // shipping, times quantity; e.g. (10 + 2 − (8 + 1)) × 3 = 9.
            val priceDiff = AppUtils.formatTwoDecimals(
                    (item.priceWithoutDiscountLocal.value +
                            item.shippingPriceWithoutDiscountLocal.value -
                            (item.priceWithDiscountLocal.value +
                                    item.shippingPriceWithDiscountLocal.value)) * item.quantity)
            if (priceDiff == 0.0) {
                return Pair(false, "")
            } else {
                val currencyKey = item.priceWithDiscountLocal.currencyKey.uppercase()
                val priceText = AppUtils.formatPrice(priceDiff,
                        currencyKey,
                        locale)
                // Read-only mode turns visibility off but keeps the minus-prefixed text.
                return Pair(!isReadOnly, "-$priceText")
            }
        }
    }

    /**
     * This formats the min to max shipping time range, not the deal end, with "MMM dd" and strips
     * every period.
     */
    private fun formatDealEndDate(item: CartItem) =
            ScreenUtils.formatDateRange(
                    item.minShippingTime,
                    item.maxShippingTime,
                    "MMM dd")
                    .replace(".", "")

    companion object
}
