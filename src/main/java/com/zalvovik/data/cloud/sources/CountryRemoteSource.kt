package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.Single
interface CountryRemoteSource {

    /**
     * search is sent as the search query; only active countries come back.
     */
    fun getCountries(search: String): Single<List<CountryItem>>
}
