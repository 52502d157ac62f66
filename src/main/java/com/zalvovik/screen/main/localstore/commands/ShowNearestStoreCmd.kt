/*
 * Carries the nearest store to show in the store confirmation dialog.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Command

data class ShowNearestStoreCmd(
    val nearestStore: StoreItem
): Command()
