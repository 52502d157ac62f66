package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

/**
 * isOffline travels with the item id, so the removal knows the mode.
 */
data class RemoveCartItemCmd(
    val cartItemId: String,
    val isOffline: Boolean
) : Command()
