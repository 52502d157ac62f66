/*
 * An immutable snapshot of the scanner screen's state, with helpers that derive screen decisions
 * from it.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.offline.store.GeoCoordinate

data class ScannerState(
        val cartSize: Int? = null,
        val hasCameraPermissions : Boolean? = null,
        val hasLocationPermissions : Boolean? = null,
        val showScanner : Boolean = false,
        val selectedStore : StoreItem? = null,
        val userLocation : GeoCoordinate? = null,
        val modalDialogIsShowing : Boolean = false,
        val stores: List<StoreItem> = listOf()
) : BaseState() {

  fun isReadyToConfirm(): Boolean {
    return selectedStore != null && !modalDialogIsShowing
  }

  fun isCameraPermissionDenied():Boolean{
    // Null means not yet known, so only a definite false counts, and only while the scanner is
    // hidden: showScanner=false with hasCameraPermissions=false gives true, and null gives false.
    return !showScanner && hasCameraPermissions != null && !hasCameraPermissions
  }

  fun needsPermissions() : Boolean {
    // True while the scanner is hidden and either permission is still unknown: camera=false with
    // location=true gives false.
    return !showScanner && (hasCameraPermissions == null
            || hasLocationPermissions == null)
  }
}
