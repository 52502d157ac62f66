/*
 * Payload-free singleton Command; all uses share one instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

object ClearPromoInputCmd : Command()
