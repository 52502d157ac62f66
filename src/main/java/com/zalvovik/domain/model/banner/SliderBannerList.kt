package com.zalvovik.domain.model.banner

/**
 * Banners shown one after another in a plain slider, held under one BannerPlace.
 */
class SliderBannerList(place: BannerPlace, banners: List<Banner>) : BannerList(place, banners)
