/*
 * Supplies placed banners from a remote source or a local cache, filtered by place, and fills in
 * the products of slider and timer banners in the background. Reads try the cache first; when it
 * is empty, a cloud fetch of all banners is stored and then filtered. Three relays separate the
 * work: refresh starts a full cloud fetch, while the slider and timer relays queue per-place
 * product loads that are written back into the cache observeProducts watches. The volatile
 * isLoading flag, held during each cloud fetch, keeps requestRefresh and
 * loadBannersFromCacheOrCloud from starting a second fetch while one runs. Changes of country,
 * currency or auth credentials each request a refresh.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import com.zalvovik.data.cache.store.BasketCache
import com.zalvovik.data.cloud.sources.BrandRemoteSource
import com.zalvovik.data.cloud.sources.ProductDetailRemoteSource
import com.zalvovik.domain.catalog.FeedLoader
import com.zalvovik.domain.factory.FeedItemMapper
import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.domain.model.banner.BannerPlaceFilter
import com.zalvovik.domain.model.banner.CategoryBanner
import com.zalvovik.domain.model.banner.PlaceType
import com.zalvovik.domain.model.banner.PlacedBanner
import com.zalvovik.domain.model.banner.ProductIdSliderTimerBanner
import com.zalvovik.domain.model.banner.ProductSliderTimerBanner
import com.zalvovik.domain.repository.ProductSearchRepository
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.rx.Navigator
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * schedulerProvider is used only to obtain the single-thread scheduler below and is not kept as a
 * field.
 */
class BannerRepositoryImpl(private val cloud: BrandRemoteSource,
                           private val cache: BasketCache,
                           private val getFeedItemsUseCase: FeedLoader,
                           private val bannerProductMapper: FeedItemMapper,
                           private val productsCloudDataStore: ProductDetailRemoteSource,
                           private val remoteConfigRepository: SettingsRepository2,
                           private val userPreferences: SessionStore,
                           schedulerProvider: Navigator) : ProductSearchRepository {

    companion object {
        /**
         * Caps products per slider banner: a category feed page of 45 items yields 30 banner
         * products.
         */
        const val MAX_BANNER_PRODUCT_COUNT = 30
    }

    @Volatile
    private var isLoading: Boolean = false

    /**
     * Serializes isLoading reads and refresh requests on one thread.
     */
    private val scheduler = schedulerProvider.singleThreadScheduler()

    /**
     * Each emitted Unit starts one cloud fetch of all banners.
     */
    private val refreshRelay = PublishRelay.create<Unit>()

    private val sliderRelay = PublishRelay.create<Pair<BannerPlace, String>>()

    private val timerRelay = PublishRelay.create<Pair<BannerPlace, List<String>>>()

    /**
     * Subscriptions are made once at construction and are never disposed, so the relays stay live
     * for the repository's lifetime.
     */
    init {
        subscribeRefresh()
        subscribeSliderBanners()
        subscribeTimerBanners()
        subscribeConfigChanges()
    }

    @SuppressLint("CheckResult")
    private fun subscribeRefresh() {
        // flatMapSingle lets fetches overlap; the empty-list fallback keeps a failed fetch from
        // ending the relay subscription.
        refreshRelay
                .flatMapSingle { fetchBannersFromCloud().onErrorReturn { listOf() } }
                .subscribe({/* Nothing to do with the result */ }, Timber::e)
    }

    @SuppressLint("CheckResult")
    private fun subscribeSliderBanners() {
        // Concurrency 1 makes slider loads run one at a time in arrival order; errors are logged
        // and swallowed so later requests are still handled.
        sliderRelay
                .observeOn(Schedulers.io())
                .flatMap({ (place, categoryId) ->
                    cache.saveBasket(place)
                            .andThen(loadSliderBanners(place, categoryId))
                            .doOnError(Timber::e)
                            .onErrorComplete()
                            .toObservable<Unit>()
                }, 1)
                .subscribe({ /* Nothing to do with result */ }, Timber::e)
    }

    @SuppressLint("CheckResult")
    private fun subscribeTimerBanners() {
        // Same one-at-a-time, error-swallowing pattern as the slider relay, keyed by product ids
        // instead of a category id.
        timerRelay
                .observeOn(Schedulers.io())
                .flatMap({ (place, productIds) ->
                    cache.saveBasket(place)
                            .andThen(loadTimerBanners(place, productIds))
                            .doOnError(Timber::e)
                            .onErrorComplete()
                            .toObservable<Unit>()
                }, 1)
                .subscribe({ /* Nothing to do with the result */ }, Timber::e)
    }

    @SuppressLint("CheckResult")
    private fun subscribeConfigChanges() {
        // distinctUntilChanged on the country id, the currency key and the credentials means only
        // real changes of those values request a refresh; retry resubscribes after an error.
        Observable
                .merge(userPreferences.observeCountry().map { it.id }.distinctUntilChanged().map { },
                        userPreferences.observeCurrency().map { it.key }.distinctUntilChanged().map { },
                        userPreferences.observeAuthCredentials().distinctUntilChanged().map { })
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .doOnNext { requestRefresh() }
                .retry()
                .subscribe({/* Actual refresh happens in other part of the code */ }, Timber::e)
    }

    /**
     * A Category filter with idInType "42" goes straight to the cloud and skips the cache,
     * filtering and placeholder loading; a null id or any other type takes the cache path.
     */
    override fun searchProducts(filter: BannerPlaceFilter): Single<List<PlacedBanner>> {
        return if (filter.type == PlaceType.Category && filter.idInType != null) {
            cloud.getBannersByCategory(filter.idInType)
        } else {
            // The cached list is used when present, otherwise loadBannersFromCacheOrCloud supplies
            // one; placeholders are then queued for the filtered result.
            cache.findBasketItems()
                    .switchIfEmpty(loadBannersFromCacheOrCloud())
                    .map(filter::filterBanners)
                    .doOnSuccess(::loadPlaceholderBannersIfNecessary)
        }
    }

    /**
     * warmCache emits no items and only requests a refresh when the cache is empty. Stale banners
     * are dropped after placeholders are queued, so an expired timer banner still triggers a load.
     */
    override fun observeProducts(filter: BannerPlaceFilter): Observable<List<PlacedBanner>> {
        return cache
                .observeBasketItems()
                .mergeWith(warmCache().toObservable<List<PlacedBanner>>())
                .map(filter::filterBanners)
                .doOnNext(::loadPlaceholderBannersIfNecessary)
                .map { banners ->
                    banners.filterNot(::isBannerStale)
                }
    }

    /**
     * A deal ending exactly now is already stale; non-timer banners are never stale.
     */
    private fun isBannerStale(banner: PlacedBanner): Boolean {
        return when (banner) {
            is ProductIdSliderTimerBanner -> !banner.dealEndDate.isAfterNow()
            is ProductSliderTimerBanner -> !banner.dealEndDate.isAfterNow()
            else -> false
        }
    }

    private fun loadTimerBanners(place: BannerPlace, productIds: List<String>): Completable {
        // Each preview is copied with a bucketId from remoteConfigRepository before the place is
        // updated in the cache.
        return productsCloudDataStore
                .getProductPreviews(productIds)
                .map { products -> products.map { it.copy(bucketId = remoteConfigRepository.getLocale()) } }
                .retrySingleWithBackoff()
                .flatMapCompletable { products -> cache.updateBasketWithItems(place, products) }
    }

    private fun loadSliderBanners(place: BannerPlace, categoryId: String): Completable {
        // Only page 1 of the category feed is loaded.
        return getFeedItemsUseCase.loadFeedByCategory(categoryId, 1)
                .subscribeOn(Schedulers.io())
                .map { paginator ->
                    paginator.items.asSequence().take(MAX_BANNER_PRODUCT_COUNT).map(bannerProductMapper::map)
                            .map { it.copy(bucketId = remoteConfigRepository.getToken()) }
                            .toList()
                }
                .retrySingleWithBackoff()
                .flatMapCompletable { products -> cache.saveBasketWithItems(place, products) }
    }

    /**
     * Runs on every emission, so the same banner queues a new load each time it is seen; every
     * matching banner must carry a place, or the !! throws inside the caller's stream.
     */
    private fun loadPlaceholderBannersIfNecessary(banners: List<PlacedBanner>) {
        for (it in banners) {
            if (it is CategoryBanner) {
                sliderRelay.accept(it.place!! to it.categoryId)
            }
            if (it is ProductIdSliderTimerBanner) {
                timerRelay.accept(it.place!! to it.productIds)
            }
        }
    }

    // Requests a refresh when the cache holds no banners yet
    private fun warmCache(): Completable {
        // Switching to the single-thread scheduler makes requestRefresh run there; fromRunnable
        // completes without a value.
        return cache.findBasketItems()
                .observeOn(scheduler)
                .switchIfEmpty(Maybe.fromRunnable<List<PlacedBanner>> { requestRefresh() })
                .observeOn(Schedulers.io())
                .ignoreElement()
    }

    private fun requestRefresh() {
        // Skipped while a cloud fetch is running.
        if (!isLoading) {
            refreshRelay.accept(Unit)
        }
    }

    private fun loadBannersFromCacheOrCloud(): Single<List<PlacedBanner>> {
        // isLoading is read on the single-thread scheduler; during a running fetch the current
        // cache contents are returned instead of starting a second request.
        return Single.fromCallable { isLoading }
                .subscribeOn(scheduler)
                .observeOn(Schedulers.io())
                .flatMap { isLoading ->
                    if (isLoading.not())
                        fetchBannersFromCloud()
                    else
                        cache.getBasketItems()
                }
    }

    private fun fetchBannersFromCloud(): Single<List<PlacedBanner>> {
        // The flag is raised on subscribe and cleared in doFinally, whatever the outcome; the
        // fetched list is handed to cache::saveBasketItems through flatMapCompletableThenValue.
        return cloud.getAllBanners()
                .observeOn(scheduler)
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .observeOn(Schedulers.io())
                .flatMapCompletableThenValue(cache::saveBasketItems)
    }
}
