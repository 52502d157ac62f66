@file:JvmName("ProductPriceUtils")

package com.zalvovik.domain

import com.zalvovik.R
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.country.CountryCode
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.product.model.ProductCodes
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.presentation.ThousandsFormatter
import java.math.BigDecimal

/**
 * Determines if a country is a priority country
 * Priority countries: Austria, Germany, Netherlands
 */
fun isPriorityCountry(countryName: String): Boolean {
    // Exact, case-sensitive match on these English names; any other spelling or an empty string is
    // not a priority country.
    return countryName in listOf("Austria", "Germany", "Netherlands")
}

/**
 * Determines if a country is supported (in CountryCode enum)
 */
fun isSupportedCountry(countryName: String): Boolean {
    // Compares against enum constant names, so the input must match a constant's name exactly,
    // case included.
    return countryName in CountryCode.values().map { it.name }
}

/**
 * Gets the tier for a given country
 * - Priority countries (Austria, Germany, Netherlands): ProductCodes.firstCode
 * - France: ProductCodes.secondCode
 * - Other countries: ProductCodes.thirdCode
 */
fun getTaxTier(countryName: String): Int {
    // Priority countries are checked first, then France; any other name, empty or unsupported,
    // gets the default tier.
    return when {
        isPriorityCountry(countryName) -> ProductCodes.firstCode
        countryName == "France" -> ProductCodes.secondCode
        else -> ProductCodes.thirdCode
    }
}

/**
 * Formats the line total: points times quantity when paid with points,
 * otherwise the price in the item's currency (EUR and "de" as fallbacks)
 */
fun OrderItem.formatPrice(resourceManager: ResourceManager, languageTag: String?): String {
    // The points branch needs both the flag and a non-null points price; otherwise the cash price
    // is shown.
    return if (isForPoints && priceInPoints != null) {
        // Line total in points, e.g. 250 points with quantity 3 formats as 750, and that same
        // count picks the plural form.
        val points: String = ThousandsFormatter.format(value = priceInPoints!! * quantity)
        resourceManager.getQuantityString(R.plurals.points_format, priceInPoints!! * quantity, points)
    } else {
        calculatePriceEuro()?.let {
            // The line total the orders list shows; the amount is built from its text form so it
            // keeps the printed digits; a null price gives an empty string.
            AppUtils.formatPrice(BigDecimal(it.toString()), currencyKey ?: "EUR", languageTag ?: "de")
        } ?: ""
    }
}

/**
 * Formats the unit price: points when paid with points, otherwise the local price
 */
fun OrderItem.formatLocalPrice(resourceManager: ResourceManager, languageTag: String?): String {
    val amount = priceLocal?.let { AppUtils.formatTwoDecimals(it.getAmount()).toDouble() }

    // Unit price only: the points value here is not multiplied by quantity.
    return if (isForPoints && priceInPoints != null) {
        val points: String = ThousandsFormatter.format(value = priceInPoints)
        resourceManager.getQuantityString(R.plurals.points_format, priceInPoints!!, points)
    } else {
        amount?.let {
            AppUtils.formatPrice(it, currencyKey ?: "EUR", languageTag ?: "de")
        } ?: ""
    }
}

/**
 * Formats the shipping price, or "free" when it is missing, zero or paid with points
 */
fun OrderItem.formatPriceOrFree(resourceManager: ResourceManager, languageTag: String?): String {
    val amount = shippingCostLocal?.let { AppUtils.formatTwoDecimals(it.getAmount()).toDouble() }

    // The check uses the two-decimal value that would be formatted, so an amount that becomes 0.0
    // there shows as free.
    return if (amount != null && amount != 0.0 && !isForPoints) {
        AppUtils.formatPrice(amount, currencyKey ?: "EUR", languageTag ?: "de")
    } else {
        resourceManager.getString(resId = R.string.free)
    }
}

/**
 * Returns true when every value is null
 */
fun allNull(vararg values: Any?): Boolean {
    // With no arguments this returns true, since all() holds on an empty array.
    return values.all { it == null }
}
