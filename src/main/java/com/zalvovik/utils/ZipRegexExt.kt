package com.zalvovik.utils

/**
 * True for a postcode pattern that only admits digits (anchors, digit classes and counts), such
 * as "^\d{5}$" or "[0-9]{4}"; the address form then asks for number input.
 */
fun String?.isPlaceholderOnly(): Boolean {
    if (this.isNullOrBlank()) return false
    val rest = this
        .replace("\\d", "")
        .replace("[0-9]", "")
        .replace(Regex("\\{\\d+(,\\d*)?\\}"), "")
        .replace(Regex("[\\^$+*?()]"), "")
    return rest.isEmpty()
}
