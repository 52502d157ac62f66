/*
 * Message carrying one cart item id string; equal ids make equal messages.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class DeleteCartItemDialogConfirmedMsg(val cartItemId: String) : Message()
