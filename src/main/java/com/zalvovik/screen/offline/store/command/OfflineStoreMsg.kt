/*
 * Sealed root of the offline store messages, the Message counterpart to the commands.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.elm.Message

sealed class OfflineStoreMsg : Message()
