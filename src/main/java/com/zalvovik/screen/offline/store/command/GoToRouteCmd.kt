/*
 * Singleton route command with no payload, since every use is one instance.
 */
package com.zalvovik.screen.offline.store.command

object GoToRouteCmd : OfflineStoreCmd()
