/*
 * Serves a wishlist page first from the local cache and then from the server, and stores the
 * server's items back into the cache.
 */
package com.zalvovik.domain.factory.store

import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.WishlistRepository
import com.zalvovik.utils.reactive.filterSomeValues
import io.reactivex.Observable

class RecentAndCachedProductsUseCase(
    private val recentProductsRepository: WishlistRepository,
    private val userRepository: AuthRepository
) {
    /**
     * concat subscribes to the cloud load only after the cache stream ends. For page 1 the cached
     * list is emitted before the fresh one, and other pages get only the cloud result.
     */
    fun getRecentAndCachedProducts(page: Int): Observable<Paginator<FeedItem>> =
        Observable.concat(
            loadPageFromCache(page),
            loadPageFromCloud(page)
        )

    /**
     * Waits for the first token value kept by filterSomeValues and fetches the page with it. The
     * page is emitted only after its items have been saved.
     */
    private fun loadPageFromCloud(page: Int): Observable<Paginator<FeedItem>> =
        userRepository.observeToken()
            .filterSomeValues()
            .firstOrError()
            .flatMap { recentProductsRepository.fetchWishlistItem(it, page) }
            .flatMap {
                recentProductsRepository.saveWishlist(it.items)
                    .toSingle { it }
            }
            .toObservable()

    /**
     * For pages above 1, doOnSubscribe throws, and onErrorResumeNext turns that into an empty
     * stream. A cache read error is swallowed the same way.
     */
    private fun loadPageFromCache(page: Int): Observable<Paginator<FeedItem>> =
        recentProductsRepository.observeWishlist()
            .doOnSubscribe { if (page > 1) throw IllegalArgumentException("Only caching the first page") }
            .map(PaginatorMapper)
            .toObservable()
            .onErrorResumeNext(Observable.empty())
}
