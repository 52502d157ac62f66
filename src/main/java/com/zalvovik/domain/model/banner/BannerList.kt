/*
 * Sealed base for collections of banners that share one non-null placement.
 */
package com.zalvovik.domain.model.banner

sealed class BannerList(place: BannerPlace, val banners: List<Banner>) : PlacedBanner(place) {
}
