/*
 * Converts store data between the network merchant record, the domain store item and the flat
 * offline cache row. Lists are flattened into delimited strings for the cache and split again when
 * read back, so both cache functions must use the same separators.
 */
package com.zalvovik.data.store

import com.zalvovik.data.cache.entity.OfflineStore
import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.zalvovik.domain.model.SpecialWorkHoursItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.offline.store.GeoCoordinate

/**
 * Emails and phones are joined with commas, so [a, b] is stored as "a,b". The coordinate is stored
 * as two nullable columns.
 */
internal fun StoreItem.toCache(): OfflineStore = OfflineStore(
    id = id,
    name = name,
    imageUrlTemplate = imageUrlTemplate,
    workingHoursWeekdays = workingHoursWeekdays,
    workingHoursSaturday = workingHoursSat,
    workingHoursSunday = workingHoursSun,
    tour3dLink = tour3dLink,
    geoLatitude = geoCoordinate?.latitude,
    geoLongitude = geoCoordinate?.longitude,
    cityName = cityName,
    countryName = countryName,
    streetAddress = streetAddress,
    postalCode = postalCode,
    emails = emails.joinToString(","),
    phones = phones.joinToString(","),
    // each entry is stored as "title::time", entries separated by "||"
    specials = specialWorkHoursItem.joinToString("||") { "${it.title}::${it.time}" },
)

internal fun OfflineStore.toDomain(): StoreItem? = StoreItem(
    id = id,
    name = name,
    workingHoursWeekdays = workingHoursWeekdays,
    workingHoursSat = workingHoursSaturday,
    workingHoursSun = workingHoursSunday,
    imageUrlTemplate = imageUrlTemplate,
    tour3dLink = tour3dLink,
    specialWorkHoursItem = specials
        .split("||")
        .mapNotNull {
            // Entries that do not split into exactly two parts are dropped. An empty specials
            // string splits into one empty entry and therefore gives an empty list.
            val chunk = it.split("::")
            if (chunk.size != 2) null else SpecialWorkHoursItem(title = chunk[0], time = chunk[1])
        },
    geoCoordinate = if (geoLatitude != null && geoLongitude != null) GeoCoordinate(
        geoLatitude,
        geoLongitude
    ) else null,
    streetAddress = streetAddress,
    postalCode = postalCode,
    cityName = cityName,
    countryName = countryName,
    emails = if (emails.isEmpty()) listOf() else emails.split(","),
    phones = if (phones.isEmpty()) listOf() else phones.split(",")
)

/**
 * Missing text fields other than city default to empty strings, and missing lists default to empty
 * lists. Each phone is formatted as "countryCode (code) number", for example "+49 (30) 1234567".
 */
internal fun MerchantDto.toDomain(): StoreItem = StoreItem(
    id = id,
    name = storeName ?: "",
    workingHoursWeekdays = workingHours?.weekdays,
    workingHoursSat = workingHours?.saturday,
    workingHoursSun = workingHours?.sunday,
    specialWorkHoursItem = workingHours?.specials?.map {
        SpecialWorkHoursItem(
            title = it.title,
            time = it.time,
        )
    } ?: listOf(),
    imageUrlTemplate = storeImage?.urlTemplate,
    images = imagesList?.map { it.urlTemplate } ?: listOf(),
    tour3dLink = tour3dLink,
    geoCoordinate = geoCoordinate?.let { geoCoordinate -> GeoCoordinate(geoCoordinate.latitude, geoCoordinate.longitude) },

    streetAddress = streetAddress ?: "",
    postalCode = postalCode ?: "",
    cityName = cityName,
    countryName = countryName ?: "",
    emails = emails ?: listOf(),
    phones = phones?.map { "${it.countryCode} (${it.code}) ${it.number}" } ?: listOf()
)
