/*
 * Declares remote calls for placed banners, either all of them or those for one placeId.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.Single
interface BrandRemoteSource {

    fun getAllBanners(): Single<List<PlacedBanner>>

    fun getBannersByCategory(placeId: String): Single<List<PlacedBanner>>
}
