/*
 * Sealed base for banner actions that pairs a target URL with a display label; subclasses may
 * override url.
 */
package com.zalvovik.domain.model.banner

sealed class BannerAction(
        open val url: String,
        val label: String
) {
}
