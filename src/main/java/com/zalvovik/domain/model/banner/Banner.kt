/*
 * Sealed base of single banners; it passes an optional placement up to PlacedBanner.
 */
package com.zalvovik.domain.model.banner

sealed class Banner(place: BannerPlace?) : PlacedBanner(place) {
}
