/*
 * Value-compared message pairing a cart item id with a points flag, extending Message.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class AddToWishlistConfirmationDialogClickMsg(
    val cartItemId: String,
    val isForPoints: Boolean
) : Message()
