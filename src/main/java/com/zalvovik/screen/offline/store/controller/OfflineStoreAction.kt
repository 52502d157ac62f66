/*
 * Single-method contract through which an implementer receives an OfflineStoreController via
 * attach.
 */
package com.zalvovik.screen.offline.store.controller

import com.zalvovik.screen.offline.store.OfflineStoreController

interface OfflineStoreAction {
    fun attach(controller: OfflineStoreController)
}
