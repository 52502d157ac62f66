/*
 * Searches countries by query in the cache, the cloud, or both, chosen by a CountrySource value.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.repository.CountryRepository
import io.reactivex.Observable

class CountrySearch(
    private val countryRepository: CountryRepository
) {

    fun searchCountries(query: String, policy: CountrySource): Observable<List<CountryItem>> {
        return when (policy) {
            CountrySource.CACHE -> countryRepository.getCountries(query).toObservable()
            CountrySource.CLOUD -> countryRepository.observeCountries(query).toObservable()
            else -> Observable.concat(
                countryRepository.getCountries(query).toObservable(),
                countryRepository.observeCountries(query).flatMap(countryRepository::saveCountries).toObservable()
            ).filter { it.isNotEmpty() }
        }
    }

    enum class CountrySource {
        ALL, CLOUD, CACHE
    }
}
