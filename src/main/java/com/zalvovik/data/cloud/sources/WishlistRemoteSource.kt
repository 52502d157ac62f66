package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.domain.model.WishlistModelItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
interface WishlistRemoteSource {

    /**
     * page and pageSize set the paging, and isForPoints picks the points wishlist.
     */
    fun fetchWishlist(page: Int, pageSize: Int, isForPoints: Boolean): Single<WishlistEnvelope>

    fun fetchWishlistCount(): Single<Int>

    /**
     * isForPoints is passed alongside the productId and bucketId.
     */
    fun addToWishlist(productId: String, isForPoints: Boolean, bucketId: String?): Single<WishlistModelItem>

    fun removeFromWishlist(id: String): Completable

    /**
     * Unlike the other calls here, this one returns Maybe of String.
     */
    fun fetchWishlistId(productId: String, isForPoints: Boolean): Maybe<String>
}
