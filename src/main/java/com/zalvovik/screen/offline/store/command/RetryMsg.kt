/*
 * Message that reloads the constructor store id after an error.
 */
package com.zalvovik.screen.offline.store.command

object RetryMsg : OfflineStoreMsg()
