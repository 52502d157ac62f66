package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.entity.toSizeChart
import com.zalvovik.data.cache.store.VerificationCache
import com.zalvovik.domain.model.ChartSizeItem
import io.reactivex.Single

class SizeCache(
    cacheDatabase: CacheDatabase
) : VerificationCache {


    private val sizesDao = cacheDatabase.offerDao()
    override fun getVerification(target: String, sizeCode: String): Single<ChartSizeItem> {
        return sizesDao.findOffer(target, sizeCode).map { it.toSizeChart() }
    }

    /**
     * True when at least one stored size matches the target and any of the codes. An empty result
     * gives false.
     */
    override fun hasVerified(target: String, sizeCodes: List<String>): Single<Boolean> {
        return sizesDao.findOffersByIds(target, sizeCodes).map { it.isNotEmpty() }
    }

}
