/*
 * Singleton Command with no fields; one instance serves every use.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object ContinueShoppingCmd : Command()
