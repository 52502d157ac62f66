package com.zalvovik.utils.presentation

object ThousandsFormatter {

    /** The object itself, for callers that reach it as ThousandsFormatter.instance. */
    val instance: ThousandsFormatter get() = this

    /**
     * Splits the decimal digits into groups of three joined by single spaces.
     */
    fun format(value: Int): String {
        val sign = if (value < 0) "-" else ""
        return sign + value.toString().removePrefix("-")
                .reversed()
                .chunked(3)
                .joinToString(" ")
                .reversed()

    }
}
