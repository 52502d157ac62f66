/*
 * Immutable state of the local-store feed screen. Updates copy it, setting storeId and the title
 * together when a store loads, and recording a granted permission and the last location.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.offline.store.GeoCoordinate

data class LocalStoreFeedsState(
    val storeId: String? = null,
    val stores: List<StoreItem> = emptyList(),
    val storeButtonTitle: String = "",
    val hasGeoPermission: Boolean = false,
    val userLocation: GeoCoordinate? = null,
    val formattedExperiments: String = ""
): BaseState()
