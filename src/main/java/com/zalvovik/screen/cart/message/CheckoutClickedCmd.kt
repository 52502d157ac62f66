/*
 * Singleton Command with no parameters; every reference is the same object.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object CheckoutClickedCmd : Command()
