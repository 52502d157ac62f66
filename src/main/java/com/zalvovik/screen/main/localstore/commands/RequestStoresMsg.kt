package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.core.message.Message

/**
 * Singleton with no payload, so every send is the same instance.
 */
object RequestStoresMsg : Message()
