/*
 * A Message carrying one StoreItem, and data class equality compares that item.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.StoreItem

data class ShowNearestStoreMsg(val nearestStore: StoreItem) : Message()
