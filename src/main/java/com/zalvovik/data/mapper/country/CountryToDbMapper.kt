/*
 * Contract for converting both ways between the domain CountryItem and its cached CountryEntity.
 */
package com.zalvovik.data.mapper.country

import com.zalvovik.data.cache.entity.CountryEntity
import com.zalvovik.domain.model.country.CountryItem

interface CountryToDbMapper {

    fun toCache(item: CountryItem): CountryEntity

    fun toDomain(item: CountryEntity): CountryItem
}
