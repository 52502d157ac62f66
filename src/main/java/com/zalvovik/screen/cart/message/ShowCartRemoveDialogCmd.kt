/*
 * Value-compared command holding a cart item id plus in-store and points flags.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class ShowCartRemoveDialogCmd(
    val cartItemId: String,
    val isInStoreMode: Boolean,
    val isForPoints: Boolean
) : Command()
