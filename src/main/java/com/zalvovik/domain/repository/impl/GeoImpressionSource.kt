package com.zalvovik.domain.repository.impl

/**
 * Gives the source string its own type; inline, so usually no extra object.
 */
inline class GeoImpressionSource(
    val source: String
)
