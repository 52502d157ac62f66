/*
 * A singleton Message with no payload, so every use is the same instance.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message

object RequestStoresMsg : Message()
