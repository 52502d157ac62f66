/*
 * Reads and replaces cached countries through a database dao, using countryToDbMapper to convert
 * in both directions. That mapper is lateinit and must be assigned first. Neither method sets a
 * scheduler, so the work runs on the subscriber's thread.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.CountryCache
import com.zalvovik.data.mapper.country.CountryToDbMapper
import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.Completable
import io.reactivex.Single

class CountryCacheImpl(appDatabase: CacheDatabase) : CountryCache {

    private val countryDao = appDatabase.filterDao()

    lateinit var countryToDbMapper: CountryToDbMapper

    override fun getCountriesFor(search: String): Single<List<CountryItem>> =
        countryDao.loadListByRegion(search)
            .map { it.map(countryToDbMapper::toDomain) }

    override fun saveCountries(countries: List<CountryItem>): Completable =
        Completable.fromAction {
            countryDao.replaceAll(
                countries.map(countryToDbMapper::toCache)
            )
        }
}
