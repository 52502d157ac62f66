/*
 * Checks that formatting with an unknown currency code does not change a later USD result, which
 * must match the one produced before it.
 */
package com.zalvovik.utils.presentation

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    @Test
    fun validCodeAfterAnUnknownOneIsNotFormattedAsEuro() {
        val dollars = PriceFormatter.formatCurrencyDouble(5.5, "USD", "en")
        PriceFormatter.formatCurrencyDouble(5.5, "XYZ", "en")
        assertEquals(dollars, PriceFormatter.formatCurrencyDouble(5.5, "USD", "en"))
    }
}
