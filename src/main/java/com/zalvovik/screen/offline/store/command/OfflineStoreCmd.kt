/*
 * Sealed root of the offline store commands, so a when over it can be exhaustive.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.elm.Command

sealed class OfflineStoreCmd : Command()
