/*
 * Declares a country cache that stores a list of countries and returns a list for a query string.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.Completable
import io.reactivex.Single

interface CountryCache {
    fun saveCountries(countries: List<CountryItem>): Completable
    fun getCountriesFor(query: String): Single<List<CountryItem>>
}
