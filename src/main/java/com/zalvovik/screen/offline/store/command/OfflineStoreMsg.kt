package com.zalvovik.screen.offline.store.command

import com.zalvovik.architecture.message.Message

/**
 * Sealed, so every message subclass lives in this package and module.
 */
sealed class OfflineStoreMsg : Message()
