/*
 * A singleton Message with no payload, so an equality check matches any dispatch of it.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Message

object ResetStoreMsg : Message()
