package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.core.message.Message

/**
 * Singleton with no payload; unlike ClearStoreMsg, this extends Message.
 */
object ResetStoreMsg : Message()
