package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.core.message.Message
import com.zalvovik.domain.model.StoreItem

/**
 * Nothing here prevents an empty list, even though StoresEmptyMsg exists separately.
 */
data class StoresLoadedMsg(val stores: List<StoreItem>) : Message()
