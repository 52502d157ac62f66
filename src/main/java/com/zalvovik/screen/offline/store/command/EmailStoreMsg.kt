/*
 * Message that, when reduced, asks to call the store's first phone number.
 */
package com.zalvovik.screen.offline.store.command

object EmailStoreMsg : OfflineStoreMsg()
