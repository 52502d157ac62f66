/*
 * Fetches the currency list from the remote source and subscribes on the io scheduler, so the call
 * runs off the caller's thread. Results arrive on that thread unless callers add observeOn.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.data.cloud.sources.CurrencyRemoteSource
import com.zalvovik.domain.repository.CurrencyRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CurrenciesRepositoryImpl(
    private val currenciesCloudDataStore: CurrencyRemoteSource
) : CurrencyRepository {

    override fun getCurrencies(): Single<List<CurrencyItem>> =
        currenciesCloudDataStore.getCurrencies()
            .subscribeOn(Schedulers.io())
}
