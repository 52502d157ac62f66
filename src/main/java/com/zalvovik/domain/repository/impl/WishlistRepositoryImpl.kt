/*
 * Adds, removes and looks up wishlist items through the remote source, mirrors changes into a
 * local cache, and keeps an item count for observeCount. The count is replaced by the remote count
 * on sync and stepped locally after each successful add or removal. Construction subscribes to
 * login changes, which wipe the cache.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.auth.refresh.WishlistEnvelopeMapper
import com.zalvovik.data.cache.store.WishlistCache
import com.zalvovik.data.cloud.sources.WishlistRemoteSource
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class WishlistRepositoryImpl constructor(
    private val cloudWishlistDataStore: WishlistRemoteSource,
    private val paginatorMapper: WishlistEnvelopeMapper,
    private val userRepository: AuthRepository,
    private val wishlistCacheDataStore: WishlistCache
) : SellerRepository {

    /**
     * A BehaviorRelay replays its latest value, so a new observeCount subscriber gets the current
     * count at once, which is 0 before any sync.
     */
    private val wishlistCountSubject = BehaviorRelay.createDefault(0)

    init {
        observeUserLogin()
    }

    override fun findWishlistItemId(
        productId: String,
        isForPoints: Boolean
    ): Maybe<String> {
        // A cached item id wins. The cloud lookup is subscribed only when the cache lookup
        // completes empty.
        return wishlistCacheDataStore.observeWishlistItemId(productId, isForPoints)
            .switchIfEmpty(cloudWishlistDataStore.fetchWishlistId(productId, isForPoints))
    }

    /**
     * Errors that survive the retry helper are logged and still passed to the caller; on success
     * the fetched count overwrites any local adjustments.
     */
    override fun sync(): Completable {
        return cloudWishlistDataStore.fetchWishlistCount().retrySingleWithBackoff()
            .doOnError(Timber::e)
            .doOnSuccess { wishlistCountSubject.accept(it) }
            .toCompletable()
    }

    /**
     * The count is bumped as soon as the remote add succeeds, e.g. 3 to 4, before the cache save
     * runs, so a failed cache write still leaves it raised.
     */
    override fun getItem(productId: String, isForPoints: Boolean, bucketId: String?): Single<WishlistModelItem> =
        cloudWishlistDataStore.addToWishlist(productId, isForPoints, bucketId)
            .doOnSuccess {
                wishlistCountSubject.accept(
                    (wishlistCountSubject.value ?: 0) + 1
                )
            }
            .flatMapCompletableThenValue { wishlistCacheDataStore.saveWishlistItem(it) }

    /**
     * The count drops only after the remote removal completes, and the cached item is removed
     * after that; no lower bound is applied, so a count of 0 becomes -1.
     */
    override fun delete(wishlistItemId: String): Completable {
        return cloudWishlistDataStore.removeFromWishlist(wishlistItemId)
            .doOnComplete {
                wishlistCountSubject.accept(
                    (wishlistCountSubject.value ?: 0) - 1
                )
            }
            .andThen(wishlistCacheDataStore.removeWishlistItem(wishlistItemId))
    }

    override fun getPage(page: Int, pageSize: Int, isForPoints: Boolean) = cloudWishlistDataStore
        .fetchWishlist(page, pageSize, isForPoints)
        .map(paginatorMapper::map)
        .flatMapCompletableThenValue { wishlistCacheDataStore.saveWishlistItems(it.items, isForPoints) }

    override fun getList(page: Int, pageSize: Int, isForPoints: Boolean): Single<List<WishlistModelItem>> {
        return wishlistCacheDataStore.getWishlistPage(page, pageSize, isForPoints)
    }

    override fun observeCount(): Observable<Int> = wishlistCountSubject

    override fun clear(): Completable = wishlistCacheDataStore.clearWishlist()

    // Clears the cached wishlist on every login state change after the initial one
    private fun observeUserLogin(): Disposable {
        return userRepository.observeLoggedIn()
            .skip(1)
            .flatMapCompletable {
                // Each later emission clears the cache, whether it reports logged in or logged
                // out; an error ends this subscription and is only logged.
                wishlistCacheDataStore.clearWishlist().subscribeOn(Schedulers.io())
            }.subscribe({}, Timber::e)
    }

}
