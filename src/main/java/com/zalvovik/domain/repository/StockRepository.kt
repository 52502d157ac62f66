package com.zalvovik.domain.repository

import com.zalvovik.domain.model.ItemStock
import io.reactivex.Single

interface StockRepository {

    fun getItem(listingId: String, variantId: String): Single<ItemStock>

    /**
     * Checks one listing against several variant ids, emitting a single Boolean.
     */
    fun isAvailable(listingId: String, variants: List<String>): Single<Boolean>
}
