/*
 * Holds an OfflineStoreController with a nullable key, and view casts it to OfflineStoreView on
 * each read, throwing ClassCastException otherwise.
 */
package com.zalvovik.screen.offline.store.controller

import com.zalvovik.screen.offline.store.OfflineStoreController
import com.zalvovik.screen.offline.store.view.OfflineStoreView

class ControllerBinding(
    private val controller: OfflineStoreController,
    val key: String?
) {
    val view: OfflineStoreView
        get() = controller as OfflineStoreView
}
