package com.zalvovik.domain.repository

import com.zalvovik.domain.model.ChartSizeItem
import io.reactivex.Single

interface StockRepository {

    fun getItem(listingId: String, variantId: String): Single<ChartSizeItem>

    /**
     * Checks one listing against several variant ids, emitting a single Boolean.
     */
    fun isAvailable(listingId: String, variants: List<String>): Single<Boolean>
}
