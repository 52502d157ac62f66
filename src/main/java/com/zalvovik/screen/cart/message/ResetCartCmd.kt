/*
 * Payload-free singleton Command; all dispatches share the same instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object ResetCartCmd : Command()
