package com.zalvovik.domain.model.banner

/**
 * Lists from the server always have a place and banners; only the empty list (EmptyBannerAction2)
 * passes null for both, and its banners then read as empty.
 */
sealed class BannerList(place: BannerPlace?, banners: List<Banner>?) : PlacedBanner(place) {
    val banners: List<Banner> = banners.orEmpty()
}
