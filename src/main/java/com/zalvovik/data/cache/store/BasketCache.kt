/*
 * Declares storage for basket contents held as placed banners, saved per BannerPlace alone or
 * together with its banner products.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.banner.PlacedBanner
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface BasketCache {
    fun saveBasket(place: BannerPlace): Completable
    fun getBasketItems(): Single<List<PlacedBanner>>
    fun observeBasketItems(): Observable<List<PlacedBanner>>
    fun saveBasketWithItems(place: BannerPlace, products: List<BannerProductItem>): Completable
    fun saveBasketItems(items: List<PlacedBanner>): Completable
    fun updateBasketWithItems(place: BannerPlace, products: List<BannerProductItem>): Completable
    /**
     * Unlike getBasketItems, whose Single must emit or fail, this Maybe may complete without
     * emitting a list.
     */
    fun findBasketItems(): Maybe<List<PlacedBanner>>
}
