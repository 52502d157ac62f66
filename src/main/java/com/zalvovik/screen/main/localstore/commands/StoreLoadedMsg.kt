/*
 * A Message pairing a non-null store id with a non-null store name.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message

data class StoreLoadedMsg(val storeId: String, val storeName: String) : Message()
