/*
 * Declares search for placed banners matching a BannerPlaceFilter, either as one result list or as
 * a stream of lists.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.banner.BannerPlaceFilter
import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.Observable
import io.reactivex.Single

interface ProductSearchRepository {
    fun searchProducts(request: BannerPlaceFilter): Single<List<PlacedBanner>>
    fun observeProducts(request: BannerPlaceFilter): Observable<List<PlacedBanner>>
}
