package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.Single
interface CountryRemoteSource {

    /**
     * type is nullable, so callers may pass null.
     */
    fun getCountries(type: String): Single<List<CountryItem>>
}
