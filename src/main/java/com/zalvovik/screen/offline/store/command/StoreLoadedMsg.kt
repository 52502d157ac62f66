/*
 * Data-free OfflineStoreMsg singleton; equality is identity of one instance.
 */
package com.zalvovik.screen.offline.store.command

object StoreLoadedMsg : OfflineStoreMsg()
