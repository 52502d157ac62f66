/*
 * Immutable snapshot of the country screen. The presenter replaces it through copy and renders
 * each new instance.
 */
package com.zalvovik.screen.countries.state

import com.zalvovik.domain.model.country.CountryItem

data class CountiesState(
        val isSavingCountry: Boolean,
        val isAfterErrorLoadingCountries: Boolean,
        val isLoadingCountries: Boolean,
        val search: String,
        val savedSelectedCountryId: String?,
        val temporarySelectedCountryId: String?,
        val countries: List<CountryItem>
)
