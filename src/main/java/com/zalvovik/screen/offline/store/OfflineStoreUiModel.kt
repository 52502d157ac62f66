/*
 * Holds the display data of one offline store, plus derived flags telling which sections have
 * content. The flags are recomputed from the stored fields on every read.
 */
package com.zalvovik.screen.offline.store

import com.zalvovik.domain.model.SpecialWorkHoursItem

data class OfflineStoreUiModel(
    val id: String,
    val storeName: String,
    val storeAddress: String,
    val storePhotoTemplateUrl: String?,
    val workingHoursWeekdays: String?,
    val workingHoursSat: String?,
    val workingHoursSun: String?,
    val routeSubtitle: String?,
    val isDefault: Boolean,
    val isChecked: Boolean,
    val tour3dLink: String?,
    val geoCoordinate: GeoCoordinate?,
    val emails: List<String>,
    val phones: List<String>,
    val specials: List<SpecialWorkHoursItem>,
    val images: List<String>,
) {
    /**
     * Blank counts as missing: three values of " " give false, and one non-blank day gives true.
     */
    val hasWorkingHours: Boolean
        get() = !workingHoursWeekdays.isNullOrBlank()
                || !workingHoursSat.isNullOrBlank()
                || !workingHoursSun.isNullOrBlank()

    val hasGeoCoordinate: Boolean
        get() = geoCoordinate != null

    val hasTour3dLink: Boolean
        get() = tour3dLink != null

    /**
     * Only null is tested, so an empty tour link string still makes this true.
     */
    val hasLocation: Boolean
        get() = hasGeoCoordinate || hasTour3dLink
}
