/*
 * Singleton Command with no parameters, one shared instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object RetryClickedCmd : Command()
