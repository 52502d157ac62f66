/*
 * Payload-free singleton Command; one shared instance serves every use.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object OpenCheckoutCmd : Command()
