/*
 * Searches countries through CloudApi and turns each returned entry into a CountryItem using the
 * mapper. It also fills a fixed size into the flag image URL.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.sources.CountryRemoteSource
import com.zalvovik.data.mapper.country.CountryMapper
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.core.ResourceManager
import io.reactivex.Single

class CountryRepository(
        private val apiService: CloudApi,
        private val countryToDtoMapper: CountryMapper) : CountryRemoteSource {

    lateinit var screenContext: ResourceManager

    public fun getCountryToDtoMapper(): CountryMapper {
        return countryToDtoMapper
    }

    override fun getCountries(search: String): Single<List<CountryItem>> {
        return apiService.getCountries(search)
                .map { response ->
                    response.data.map {
                        getCountryToDtoMapper().map(it).apply {
                            // The flag URL carries size placeholders. A case-sensitive replace
                            // turns '…/{resizeWidth}x{resizeHeight}.png' into '…/100x100.png', and
                            // a null flag stays null.
                            flag = flag?.replace("{resizeWidth}x{resizeHeight}", "100x100", false)
                        }
                    }
                }
    }
}
