/*
 * Carries a newly saved local store id, and the presenter reloads that store when it receives one.
 */
package com.zalvovik.screen.offline.store.command

data class OnMyStoreUpdatedMsg(val storeId: String) : OfflineStoreMsg()
