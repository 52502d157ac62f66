package com.zalvovik.domain.model.banner

/**
 * Protected, so only subclasses can create instances; it carries the place and banners it is given.
 */
class EmptyBannerAction2 protected constructor(place: BannerPlace, banners: List<Banner>) : BannerList(place, banners) {
}
