package com.zalvovik.data.cache.entity

/**
 * A row of `offline_stores`: a physical store with its opening hours, location and contacts.
 * phones and emails are comma-separated; specials holds "title::time" entries joined by "||".
 */
data class OfflineStore(
    val id: String,
    val name: String,
    val imageUrlTemplate: String?,
    val workingHoursWeekdays: String?,
    val workingHoursSaturday: String?,
    val workingHoursSunday: String?,
    val tour3dLink: String?,
    val geoLatitude: Double?,
    val geoLongitude: Double?,
    val cityName: String,
    val countryName: String,
    val streetAddress: String,
    val postalCode: String,
    val phones: String,
    val emails: String,
    val specials: String
)
