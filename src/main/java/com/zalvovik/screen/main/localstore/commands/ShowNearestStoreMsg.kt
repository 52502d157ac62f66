package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.core.message.Message
import com.zalvovik.domain.model.StoreItem

/**
 * Data class, so two messages with equal stores compare equal.
 */
data class ShowNearestStoreMsg(val nearestStore: StoreItem) : Message()
