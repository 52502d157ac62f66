/*
 * Declares abstract storage for WishlistEntity rows: insert one or many, read by page or id, and
 * delete by id or all.
 */
package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.WishlistEntity
import io.reactivex.Single
abstract class WishlistDao {

    abstract fun insert(wishlist: WishlistEntity)

    abstract fun insertAll(wishlists: List<WishlistEntity>)

    /**
     * Pages with offset and limit, keeping rows that match the isForPoints flag.
     */
    abstract fun observeWishlist(offset: Int, limit: Int, isForPoints: Boolean): Single<List<WishlistEntity>>

    abstract fun findById(wishlistId: String, isForPoints: Boolean): Single<WishlistEntity>

    abstract fun deleteAll()

    abstract fun deleteById(wishlistId: String)
}
