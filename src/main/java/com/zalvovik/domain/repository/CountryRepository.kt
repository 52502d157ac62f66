/*
 * Declares lookup of countries by search text, with saveCountries emitting the saved list back.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.Single

interface CountryRepository {

    fun observeCountries(search: String): Single<List<CountryItem>>

    fun getCountries(search: String): Single<List<CountryItem>>

    fun saveCountries(items: List<CountryItem>): Single<List<CountryItem>>
}
