/*
 * Singleton Command with no fields, one shared instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object PlaceOrderCmd : Command()
