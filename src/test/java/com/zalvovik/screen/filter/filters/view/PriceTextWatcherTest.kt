/*
 * Checks PriceTextWatcher.formatPrice on typed price text, with the cursor at the end: a leading
 * point gets a 0 before it, leading zeros go, digits past two decimals are cut, and a trailing
 * point stays.
 */
package com.zalvovik.screen.filter.filters.view

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceTextWatcherTest {

    private fun format(text: String) = PriceTextWatcher.formatPrice(text, text.length, text.length).text

    @Test
    fun priceInputGetsLeadingZeroLosesExtraZerosAndKeepsTwoDecimals() {
        assertEquals("0.5", format(".5"))
        assertEquals("7", format("007"))
        assertEquals("12.34", format("12.345"))
        assertEquals("12.", format("12."))
    }

    @Test
    fun aPointTypedInsideALongerPriceKeepsTwoDecimals() {
        // "12345" with a point typed after "12": the cursor stands right after the point
        assertEquals("12.34", PriceTextWatcher.formatPrice("12.345", 3, 3).text)
    }
}
