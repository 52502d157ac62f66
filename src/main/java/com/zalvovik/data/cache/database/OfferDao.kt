package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.SizeEntity
import io.reactivex.Single
abstract class OfferDao {

    abstract fun findOffer(target: String, sizeCode: String): Single<SizeEntity>

    /**
     * sizeCodes is a list here; every row must match the one target.
     */
    abstract fun findOffersByIds(target: String, sizeCodes: List<String>): Single<List<SizeEntity>>

}
