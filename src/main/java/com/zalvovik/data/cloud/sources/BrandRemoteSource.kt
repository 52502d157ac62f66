package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.Single
interface BrandRemoteSource {

    fun getPlacedBanners(): Single<List<PlacedBanner>>

    /**
     * This overload limits the placed banners to one placeId.
     */
    fun getPlacedBanners(placeId: String): Single<List<PlacedBanner>>
}
