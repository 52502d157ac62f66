/*
 * A Message carrying a list of StoreItem values, and that list may be empty.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.StoreItem

data class StoresLoadedMsg(val stores: List<StoreItem>) : Message()
