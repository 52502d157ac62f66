/*
 * Holds a cached badge with per-language titles, PNG and SVG icons, and a display flag.
 */
package com.zalvovik.data.cache.entity

data class BadgeEntity(
    val type: String,
    val title: String,
    val titleDe: String,
    val titleFr: String,
    val titleEs: String,
    val titleRu: String,
    val iconPng: String,
    val iconSvg: String,
    val locale: String,
    val shouldBeShown: Boolean
)
