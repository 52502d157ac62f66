package com.zalvovik.domain.repository.impl

/**
 * Gives the source string its own type; inline, so usually no extra object.
 */
inline class GeoImpressionSource(
    val source: String
) {
    /** The source name as analytics reports it. */
    val value: String get() = source

    companion object {
        /**
         * The source name as MapRepository.requestPermissions takes it: the screen whose permission
         * request analytics reports.
         */
        fun validateSource(source: String): String = GeoImpressionSource(source).value

        fun toSourceName(source: String): String = validateSource(source)
    }
}

/** This screen title as the source of a permission request. */
fun String.validateSource(): String = GeoImpressionSource.validateSource(this)

/** The source a permission request was made from, as PermissionsManager reports it. */
fun String.toAnalyticsScreen(): GeoImpressionSource = GeoImpressionSource(this)
