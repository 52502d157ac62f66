/*
 * Formats amounts as currency strings for an ISO currency code and locale tag, and falls back to
 * euros when the code is unknown. The Double path, which the BigDecimal and price-item entry
 * points reuse, keeps a full formatter and a no-fraction formatter in object fields. Those two are
 * rebuilt only when the currency or locale changes. The Int path builds a fresh formatter on each
 * call and shares no state.
 */
package com.zalvovik.utils.presentation

import timber.log.Timber
import com.zalvovik.domain.model.LocalPriceItem
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.floor

object PriceFormatter {

    private var numberFormat: NumberFormat? = null
    private var numberFormatWithoutFraction: NumberFormat? = null
    private var cachedCurrencyCode = ""
    private var cachedCurrency: Currency? = null
    private var cachedLocaleCode = ""

    fun formatCurrencyInteger(
            value: Int,
            currencyCode: String,
            localeCode: String
    ): String {
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            // An unknown code is logged and replaced by euros instead of being thrown.
            Currency.getInstance("EUR")
        }
        val formatter = NumberFormat.getCurrencyInstance(Locale(localeCode))

        formatter.currency = currency
        formatter.roundingMode = RoundingMode.FLOOR
        formatter.maximumFractionDigits = 0
        return formatter.format(value) ?: ""
    }

    fun formatCurrencyDouble(
            value: Double,
            currencyCode: String,
            localeCode: String
    ): String {
        if (!isCachedFormat(currencyCode, localeCode)) updateFormats(currencyCode, localeCode)
        // Picks the formatter by fractional part: 12.5 leaves 0.5 and uses the full formatter,
        // while 12.0 leaves 0.0 and prints without decimals.
        val isValueDecimal = value - floor(value) != 0.0
        val formatter = (if (isValueDecimal) numberFormat else numberFormatWithoutFraction)
        return formatter?.format(value) ?: ""
    }

    fun formatCurrencyDecimal(
            value: BigDecimal,
            currencyCode: String,
            localeCode: String
    ): String {
        return formatCurrencyDouble(value.toDouble(), currencyCode, localeCode)
    }

    fun formatLocalPrice(
            value: LocalPriceItem,
            localeCode: String
    ): String {
        // The item's value is divided by 100, so 1999 becomes 19.99, while 2000 becomes 20.0 and
        // prints without decimals.
        return formatCurrencyDouble(value.value.div(100.0), value.currencyKey, localeCode)
    }

    private fun isCachedFormat(currencyCode: String, localeCode: String): Boolean {
        // The null check stops the first call from matching the empty initial codes.
        return cachedLocaleCode == localeCode && cachedCurrencyCode == currencyCode && numberFormat != null
    }

    private fun updateFormats(currencyCode: String, localeCode: String) {
        val currency = resolveCurrency(currencyCode)
        val formatter = NumberFormat.getCurrencyInstance(Locale(localeCode))
        val formatterWithoutFraction = NumberFormat.getCurrencyInstance(Locale(localeCode))

        formatter.currency = currency
        formatterWithoutFraction.currency = currency
        formatterWithoutFraction.maximumFractionDigits = 0
        // Only resolveCurrency records the currency code, so after an unknown code it stays empty
        // and the next call with that code rebuilds both formats.
        cachedLocaleCode = localeCode
        numberFormat = formatter
        numberFormatWithoutFraction = formatterWithoutFraction
    }

    private fun resolveCurrency(currencyCode: String): Currency {
        if (cachedCurrencyCode == currencyCode) {
            cachedCurrency?.let { return it }
        }
        try {
            val currency = Currency.getInstance(currencyCode)
            cachedCurrency = currency
            cachedCurrencyCode = currencyCode
            return currency
        } catch (e: IllegalArgumentException) {
            Timber.d("Currency code: $currencyCode")
            Timber.e(e)
        }
        cachedCurrencyCode = ""
        cachedCurrency = null
        return Currency.getInstance("EUR")
    }
}
