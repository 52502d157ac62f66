/*
 * Contract for converting a network CountryDto into the domain CountryItem.
 */
package com.zalvovik.data.mapper.country

import com.zalvovik.data.cloud.api.model.CountryDto
import com.zalvovik.domain.model.country.CountryItem

interface CountryMapper {

    fun map(item: CountryDto): CountryItem
}
