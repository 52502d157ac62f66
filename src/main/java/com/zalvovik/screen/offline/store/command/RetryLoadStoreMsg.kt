/*
 * A data-free OfflineStoreMsg singleton; every use is the same instance.
 */
package com.zalvovik.screen.offline.store.command

object RetryLoadStoreMsg: OfflineStoreMsg()
