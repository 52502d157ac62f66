package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.SizeEntity
import io.reactivex.Single
abstract class OfferDao {

    abstract fun findOffer(productId: String, sizeId: String): Single<SizeEntity>

    /**
     * sizeId is a list here; every row must match the one productId.
     */
    abstract fun findOffersByIds(productId: String, sizeId: List<String>): Single<List<SizeEntity>>

}
