/*
 * Command carrying the id of the store to load, as a non-null String.
 */
package com.zalvovik.screen.offline.store.command

data class LoadStoreCmd(
    val storeId: String
) : OfflineStoreCmd()
