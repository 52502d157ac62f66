/*
 * Command whose only payload is removedAmount; equal amounts give equal commands.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class LogRemovedProductsEvent(val removedAmount: Int) : Command()
