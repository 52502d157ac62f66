/*
 * Turns a domain StoreItem into the OfflineStoreUiModel for the store screen, and the object below
 * only forwards to the extension function. Working-hours values reading "closed" in any letter
 * case become the localized resource text, and other values pass unchanged. routeSubtitle starts
 * null and isChecked starts false.
 */
package com.zalvovik.screen.offline.store

import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.ResourceManager
import java.util.Locale

fun StoreItem.toUiModel(
    selectedStoreId: String?,
    resourceManager: ResourceManager,
): OfflineStoreUiModel {
    // Replaces the "closed" marker with the localized text, other values pass through
    fun localize(value: String?): String? {
        return value?.let {
            // Matching ignores case: "Closed" becomes the closed string, "9:00-18:00" is returned
            // as is, and null stays null through let.
            when (it.lowercase(Locale.getDefault())) {
                "closed" -> resourceManager.getString(R.string.closed)
                else -> it
            }
        }
    }
    // isDefault needs a non-null selection equal to this id, so a null selection marks no store as
    // default.
    return OfflineStoreUiModel(
        id = this.id,
        storeName = this.name,
        storePhotoTemplateUrl = this.imageUrlTemplate,
        storeAddress = this.address,
        workingHoursWeekdays = localize(this.workingHoursWeekdays),
        workingHoursSat = localize(this.workingHoursSat),
        workingHoursSun = localize(this.workingHoursSun),
        routeSubtitle = null,
        isDefault = selectedStoreId != null && (selectedStoreId == this.id),
        isChecked = false,
        tour3dLink = this.tour3dLink,
        geoCoordinate = this.geoCoordinate,
        emails = this.emails,
        phones = this.phones,
        specials = this.specialWorkHoursItem,
        images = this.images,
    )
}

/** The mapping above in the form its callers use: OfflineStoreUiMapper.toUiModel(store, ...). */
object OfflineStoreUiMapper {
    fun toUiModel(store: StoreItem, selectedStoreId: String?, resourceManager: ResourceManager) =
        store.toUiModel(selectedStoreId, resourceManager)
}
