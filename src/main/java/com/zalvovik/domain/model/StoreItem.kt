/*
 * Store record holding address, contact, opening hours and location fields. It builds one display
 * address string from the street, city and country when it is constructed.
 */
package com.zalvovik.domain.model

import com.zalvovik.screen.offline.store.GeoCoordinate
import com.zalvovik.utils.TextValidator

data class StoreItem(
    val id: String,
    val name: String,
    val streetAddress: String,
    val cityName: String,
    val countryName: String,
    val postalCode: String,
    val imageUrlTemplate: String?,
    val distance: String? = null,
    val workingHoursWeekdays: String?,
    val workingHoursSat: String?,
    val workingHoursSun: String?,
    val tour3dLink: String?,
    val geoCoordinate: GeoCoordinate?,
    val emails: List<String>,
    val phones: List<String>,
    val specialWorkHoursItem: List<SpecialWorkHoursItem>,
    val images: List<String> = emptyList()
) {
    /**
     * Parts for which TextValidator.hasText is false are dropped; for example, if the city is
     * rejected, "Main 1" and "PL" give "Main 1, PL". Because this is declared in the body, it is
     * left out of equals, hashCode and toString.
     */
    val address: String =
        listOf(streetAddress, cityName, countryName)
            .filter(TextValidator::hasText)
            .joinToString(", ")
}
