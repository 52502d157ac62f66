/*
 * Serves country lists from either a local cache or a remote source and writes lists back to the
 * cache, moving each subscription onto the IO scheduler.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.CountryCache
import com.zalvovik.data.cloud.sources.CountryRemoteSource
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.repository.CountryRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CountryRepositoryImpl constructor(
    private val categoriesCacheDataStore: CountryCache,
    private val categoriesCloudDataStore: CountryRemoteSource
) : CountryRepository {

    /**
     * Reads only the cache; no remote fallback happens here.
     */
    override fun getCountries(search: String): Single<List<CountryItem>> =
        categoriesCacheDataStore.getCountriesFor(search).subscribeOn(Schedulers.io())

    override fun observeCountries(search: String): Single<List<CountryItem>> =
        categoriesCloudDataStore.getCountries(search).subscribeOn(Schedulers.io())

    /**
     * The given list is emitted only after the cache write completes, so a write error reaches the
     * subscriber instead of the list.
     */
    override fun saveCountries(countries: List<CountryItem>): Single<List<CountryItem>> =
        categoriesCacheDataStore.saveCountries(countries)
            .andThen(Single.just(countries))
            .subscribeOn(Schedulers.io())

}
