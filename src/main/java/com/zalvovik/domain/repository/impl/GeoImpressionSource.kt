package com.zalvovik.domain.repository.impl

/**
 * Gives the source string its own type; inline, so usually no extra object.
 */
inline class GeoImpressionSource(
    val source: String
) {
    companion object {
        fun validateSource(source: String): String? = source.validateSource()

        fun toSourceName(source: String): String = source.toAnalyticsScreen().source
    }
}

/**
 * The name a permission request reports its screen under, or null for a blank one, so that no
 * impression is tracked.
 */
fun String.validateSource(): String? = takeIf { it.isNotBlank() }
