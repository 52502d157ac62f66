/*
 * Loads banners from the banner API on the io scheduler and converts each response's data with
 * BannerMapper.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.BannerApi
import com.zalvovik.data.cloud.sources.BrandRemoteSource
import com.zalvovik.data.banners.BannerMapper
import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Репозиторий баннеров.
 */
class BannerRepository(private val api: BannerApi, private val bannerMapper: BannerMapper) : BrandRemoteSource {

    override fun getAllBanners(): Single<List<PlacedBanner>> {
        return api.getBanners()
            .subscribeOn(Schedulers.io())
            .map { response -> bannerMapper.mapNotNull(response.data) }
            .map { it.distinctBy { it.place } }
    }

    override fun getBannersByCategory(categoryId: String): Single<List<PlacedBanner>> {
        return api.getListingBanners(categoryId)
            .subscribeOn(Schedulers.io())
            .map { response -> bannerMapper.mapNotNull(response.data) }
    }
}
