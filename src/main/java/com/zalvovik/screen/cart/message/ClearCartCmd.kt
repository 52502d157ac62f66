/*
 * Singleton Command with no fields, carrying nothing beyond its type.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object ClearCartCmd : Command()
