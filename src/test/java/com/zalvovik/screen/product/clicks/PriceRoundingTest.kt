package com.zalvovik.screen.product.clicks

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceRoundingTest {

    // Ratings shown on the product card, reviews and merchants go to the next quarter step.
    @Test
    fun ratingRoundsToQuarterSteps() {
        assertEquals(4.0f, 4.0f.roundPriceToQuarter())
        assertEquals(4.25f, 4.2f.roundPriceToQuarter())
        assertEquals(4.5f, 4.37f.roundPriceToQuarter())
        assertEquals(4.75f, 4.8f.roundPriceToQuarter())
    }
}
