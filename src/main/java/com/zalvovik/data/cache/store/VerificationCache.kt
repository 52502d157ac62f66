package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.ChartSizeItem
import io.reactivex.Single

interface VerificationCache {
    /**
     * Gives one Boolean for the whole list of size ids of a product.
     */
    fun hasVerified(productId: String, sizesIds: List<String>): Single<Boolean>
    fun getVerification(productId: String, sizeChartId: String): Single<ChartSizeItem>
}
