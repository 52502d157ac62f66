/*
 * Answers size lookups and availability checks for a target purely from a local cache; neither
 * method contacts a remote source or transforms the result.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.VerificationCache
import com.zalvovik.domain.model.ChartSizeItem
import com.zalvovik.domain.repository.StockRepository
import io.reactivex.Single

class SizeRepositoryImpl constructor(
    private val cacheDataStore: VerificationCache
) : StockRepository {

    override fun getItem(target: String, sizeCode: String): Single<ChartSizeItem> {
        return cacheDataStore.getVerification(target, sizeCode)
    }

    override fun isAvailable(target: String, sizeCodes: List<String>): Single<Boolean> {
        return cacheDataStore.hasVerified(target, sizeCodes)
    }

}
