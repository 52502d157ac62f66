package com.zalvovik.domain.model.banner

/**
 * The plain banner slider, the BannerList kind besides BannerGroup (the timer slider); it is the
 * class EmptyBannerAction2 declares.
 */
typealias SliderBannerList = EmptyBannerAction2
