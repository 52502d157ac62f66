/*
 * Message wrapping a Throwable, whose equality compares that throwable by its own equals.
 */
package com.zalvovik.screen.offline.store.command

data class StoreLoadingErrorMsg(
    val err: Throwable
) : OfflineStoreMsg()
