package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.w

interface BrandRemoteSource {

    fun getPlacedBanners(): w<List<PlacedBanner>>

    /**
     * This overload limits the placed banners to one placeId.
     */
    fun getPlacedBanners(placeId: String): w<List<PlacedBanner>>
}
