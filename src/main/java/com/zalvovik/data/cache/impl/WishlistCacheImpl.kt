/*
 * Stores wishlist items in a database table through a DAO. Writes turn each model into an entity
 * with one mapper, paired with an isForPoints flag, and reads turn entities back with the other.
 * Lookups and pages are filtered by that flag. Lookup goes by productId while removal goes by
 * wishlistId. Each write runs only when the returned Completable is subscribed.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.auth.refresh.CachedWishlistItemMapper
import com.zalvovik.data.auth.refresh.WishlistItemToCacheMapper
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.WishlistCache
import com.zalvovik.domain.model.WishlistModelItem
import android.arch.persistence.room.EmptyResultSetException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class WishlistCacheImpl(
    appDatabase: CacheDatabase,
    val wishlistItemToEntityMapper: WishlistItemToCacheMapper,
    val wishlistEntityToItemMapper: CachedWishlistItemMapper
) : WishlistCache {


    private val wishlistDao = appDatabase.wishlistDao()

    /**
     * Yields the wishlistId when this product has a stored row for the given flag. A blank id is
     * treated the same as a missing row, so callers get an empty Maybe in both cases.
     */
    override fun observeWishlistItemId(productId: String, isForPoints: Boolean): Maybe<String> {
        return wishlistDao.findById(productId, isForPoints)
            .map { it.wishlistId }
            .flatMapMaybe {
                if (it.isBlank()) Maybe.empty()
                else Maybe.just(it)
            }
            // Room's Single fails when no row matches: the product is not in the cached wishlist
            .onErrorComplete { it is EmptyResultSetException }
    }

    override fun getWishlistPage(
        page: Int,
        pageSize: Int,
        isForPoints: Boolean
    ): Single<List<WishlistModelItem>> {
        return wishlistDao.observeWishlist(page, pageSize, isForPoints)
            .map { entities ->
                entities.map(wishlistEntityToItemMapper::map)
            }

    }

    override fun saveWishlistItem(wishlistModelItem: WishlistModelItem): Completable {
        return Completable.fromAction {
            // isForPoints is left unset
            wishlistDao.insert(
                wishlistItemToEntityMapper.map(wishlistModelItem to null)
            )
        }
    }

    override fun removeWishlistItem(wishlistId: String): Completable {
        return Completable.fromAction {
            wishlistDao.deleteById(wishlistId)
        }
    }

    /**
     * Every item in the batch gets the same isForPoints flag, so a mixed list needs separate
     * calls.
     */
    override fun saveWishlistItems(
        items: List<WishlistModelItem>,
        isForPoints: Boolean
    ): Completable {
        return Completable.fromAction {
            wishlistDao.insertAll(items.map { model ->
                wishlistItemToEntityMapper.map(model to isForPoints)
            })
        }
    }

    /**
     * Unlike the reads, this passes no isForPoints flag.
     */
    override fun clearWishlist(): Completable {
        return Completable.fromAction {
            wishlistDao.deleteAll()
        }
    }
}
