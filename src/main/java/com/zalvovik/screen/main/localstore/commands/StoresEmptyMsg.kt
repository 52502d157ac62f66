package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.core.message.Message

/**
 * Singleton with no payload, so all instances are the same object.
 */
object StoresEmptyMsg : Message()
