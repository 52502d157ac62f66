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
    companion object {
        private val EMPTY = Props()
    }
}
