package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.country.CountryItem
import io.reactivex.w

interface CountryRemoteSource {

    /**
     * type is nullable, so callers may pass null.
     */
    fun getCountries(type: String?): w<List<CountryItem>>
}
