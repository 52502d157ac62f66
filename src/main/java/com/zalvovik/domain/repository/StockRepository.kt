package com.zalvovik.domain.repository

import com.zalvovik.domain.model.ChartSizeItem
import io.reactivex.Single

interface StockRepository {

    fun getItem(target: String, sizeCode: String): Single<ChartSizeItem>

    /**
     * Checks one target against several size codes, emitting a single Boolean.
     */
    fun isAvailable(target: String, sizeCodes: List<String>): Single<Boolean>
}
