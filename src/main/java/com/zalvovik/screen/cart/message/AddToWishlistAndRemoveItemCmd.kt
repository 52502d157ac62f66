/*
 * Command carrying a cart item id with its points and in-store flags.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class AddToWishlistAndRemoveItemCmd(
    val cartItemId: String,
    val isForPoints: Boolean,
    val isInStoreMode: Boolean
) : Command()
