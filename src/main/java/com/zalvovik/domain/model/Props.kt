package com.zalvovik.domain.model

/**
 * All fields default to empty strings, so Props() needs no arguments.
 */
data class Props(
    var id: String = "",
    var title: String = "",
    var value: String = "",
    var payload: String? = ""
) {
    /** The text shown for the property, e.g. "Red" or "XL". */
    val name: String get() = value

    companion object {
        private val EMPTY = Props()
    }
}
