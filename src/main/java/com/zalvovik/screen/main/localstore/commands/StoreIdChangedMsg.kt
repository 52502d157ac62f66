/*
 * A Message carrying a store id, which may be null.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message

data class StoreIdChangedMsg(val storeId: String?) : Message()
