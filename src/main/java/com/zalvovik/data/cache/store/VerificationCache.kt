package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.ChartSizeItem
import io.reactivex.Single

interface VerificationCache {
    /**
     * Gives one Boolean for the whole list of size codes of a target.
     */
    fun hasVerified(target: String, sizeCodes: List<String>): Single<Boolean>
    fun getVerification(target: String, sizeCode: String): Single<ChartSizeItem>
}
