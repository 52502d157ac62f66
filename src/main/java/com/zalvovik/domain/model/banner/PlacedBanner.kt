/*
 * Common base of single banners and banner lists; it holds a placement that may be null.
 */
package com.zalvovik.domain.model.banner

sealed class PlacedBanner(val place: BannerPlace?) {
}
