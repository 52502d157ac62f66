package com.zalvovik.screen.product.clicks

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

// Maps the first fractional digit to a .25, .5 or .75 step; values without one are returned unchanged.
fun Float.roundPriceToQuarter(): Float {
    val price = this
    // setScale counts digits after the decimal point. For 2.37 this gives 2, and the next line
    // gives 2.4, so the difference is 0.4, which maps to 2.5.
    val wholePart = BigDecimal(price.toString()).setScale(0, RoundingMode.FLOOR)
    val priceWithDecimals = BigDecimal(price.toString()).setScale(1, RoundingMode.HALF_UP)
    val decimal = priceWithDecimals.subtract(wholePart)

    return when {
        decimal.compareTo(BigDecimal.ZERO) == 0 -> price

        // Rounding to one digit makes the threshold exactly 0.3, so 2.3 maps to 2.5 and 2.2 maps
        // to 2.25.
        decimal < BigDecimal(0.30, MathContext(1, RoundingMode.HALF_UP)) -> {
            wholePart.add(BigDecimal(0.25)).toFloat()
        }

        decimal <= BigDecimal(0.60, MathContext(1, RoundingMode.HALF_UP)) -> {
            wholePart.add(BigDecimal(0.50)).toFloat()
        }

        else -> {
            wholePart.add(BigDecimal(0.75)).toFloat()
        }
    }
}
