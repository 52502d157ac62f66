/*
 * A singleton with no payload. Unlike the other store messages here, it extends Command rather
 * than Message.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command

object ClearStoreMsg : Command()
