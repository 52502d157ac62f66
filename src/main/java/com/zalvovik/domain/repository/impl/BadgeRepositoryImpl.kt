/*
 * Keeps badge models in a map cache behind the currency-rate repository contract.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.MapCache
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.repository.CurrencyRateRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class BadgeRepositoryImpl(private val cacheDataStore: MapCache) : CurrencyRateRepository {
    override fun observeRates() = cacheDataStore.observeMap()
    /**
     * subscribeOn moves the cache write onto the IO scheduler, so subscribing from the main thread
     * does not run the save there.
     */
    override fun saveRates(badgesMap: Map<String, BadgeModel>): Completable = cacheDataStore.saveMap(badgesMap).subscribeOn(
        Schedulers.io())

}
