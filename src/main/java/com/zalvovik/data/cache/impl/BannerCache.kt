/*
 * Keeps one in-memory list of placed banners in a relay that starts empty and hands it out as a
 * Maybe, a Single or an Observable. Writers either replace the whole list or rewrite the banners
 * of one place. Each rewrite reads the current list and pushes a new one back.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.store.BasketCache
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.banner.CategoryBanner
import com.zalvovik.domain.model.banner.PlacedBanner
import com.zalvovik.domain.model.banner.ProductIdSliderTimerBanner
import com.zalvovik.utils.reactive.filterIsSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class BannerCache : BasketCache {

    /**
     * None means nothing has been saved yet, and the relay replays its latest value to each new
     * subscriber.
     */
    private val cache: BehaviorRelay<Optional<List<PlacedBanner>>> =
        BehaviorRelay.createDefault(Optional.None)

    /**
     * Reads the current value once, so it completes empty instead of waiting when nothing is
     * cached.
     */
    override fun findBasketItems(): Maybe<List<PlacedBanner>> =
        cache.subscribeOn(Schedulers.io()).firstOrError().flatMapMaybe(ToMaybe)

    /**
     * fromRunnable defers the push until the Completable is subscribed.
     */
    override fun saveBasketItems(banners: List<PlacedBanner>): Completable = Completable
        .fromRunnable { cache.accept(Optional.Some(banners)) }
        .subscribeOn(Schedulers.io())

    // Fails when nothing is cached or when no banner of the place still awaits its products
    override fun saveBasket(place: BannerPlace): Completable = cache
        .firstOrError()
        .doOnSuccess { opt ->
            val banners = when (opt) {
                is Optional.Some -> opt.value.filter { it.place == place }
                is Optional.None -> throw IllegalStateException("No cache")
            }
            // all is true on an empty list, so a place with no banners fails too: caching one
            // CategoryBanner at place A and checking place B filters to nothing and throws. The
            // relay is only read here and never written.
            val all = banners.all { it.isPlainBanner }
            if (all)
                throw IllegalStateException("All banners are complete")
        }
        .toCompletable()

    override fun saveBasketWithItems(
        place: BannerPlace,
        products: List<BannerProductItem>
    ): Completable {
        // Waits for a saved list, then stores a copy in which the place's CategoryBanners become
        // product sliders, while other banners are kept unchanged.
        return cache
            .filterIsSome()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .map { it.withProducts(place, products) }
            .doOnSuccess { cache.accept(Optional.Some(it)) }
            .toCompletable()
    }

    /**
     * Unlike findBasketItems, this waits until a list is saved.
     */
    override fun getBasketItems(): Single<List<PlacedBanner>> =
        cache.subscribeOn(Schedulers.io())
            .filterIsSome()
            .firstOrError()


    override fun updateBasketWithItems(
        place: BannerPlace,
        products: List<BannerProductItem>
    ): Completable {
        // Does the same read-then-write as saveBasketWithItems, but turns the place's
        // ProductIdSliderTimerBanners into timer banners.
        return cache
            .filterIsSome()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .map { it.withDiscounts(place, products) }
            .doOnSuccess { cache.accept(Optional.Some(it)) }
            .toCompletable()
    }

    /**
     * Emits the current list and each later one, and hide stops callers from casting back to the
     * relay.
     */
    override fun observeBasketItems(): Observable<List<PlacedBanner>> =
        cache.subscribeOn(Schedulers.io())
            .filterIsSome()
            .hide()

    private fun List<PlacedBanner>.withProducts(
        place: BannerPlace,
        products: List<BannerProductItem>
    ): List<PlacedBanner> {
        return map {
            if (it.place == place && it is CategoryBanner) {
                it.toProductSlider(products)
            } else {
                it
            }
        }
    }

    private fun List<PlacedBanner>.withDiscounts(
        place: BannerPlace,
        products: List<BannerProductItem>
    ): List<PlacedBanner> {
        return map {
            if (it.place == place && it is ProductIdSliderTimerBanner) {
                it.toTimerBanner(products)
            } else {
                it
            }
        }
    }

    private val PlacedBanner.isPlainBanner: Boolean
        get() = this !is CategoryBanner && this !is ProductIdSliderTimerBanner

    private object ToMaybe : Function<Optional<List<PlacedBanner>>, Maybe<List<PlacedBanner>>> {
        override fun apply(value: Optional<List<PlacedBanner>>): Maybe<List<PlacedBanner>> =
            when (val optional = value) {
                is Optional.Some -> Maybe.just(optional.value)
                is Optional.None -> Maybe.empty()
            }
    }

}
