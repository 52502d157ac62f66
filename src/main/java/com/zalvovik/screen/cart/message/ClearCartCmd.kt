package com.zalvovik.screen.cart.message

import com.zalvovik.core.command.Command

/**
 * A singleton command with no arguments, so it targets no single item.
 */
object ClearCartCmd : Command()
