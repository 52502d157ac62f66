package com.zalvovik.domain.repository.impl

/**
 * The screen a permission request came from, as PermissionsManager reports it with the location
 * result.
 */
internal fun String.toAnalyticsScreen(): GeoImpressionSource = GeoImpressionSource(this)

internal val GeoImpressionSource.value: String get() = source
