package com.zalvovik.screen.cart.message

import com.zalvovik.core.message.Message

/**
 * Equality is by cartItemId, so confirmations for the same item compare equal.
 */
data class DeleteCartItemDialogConfirmedMsg(val cartItemId: String) : Message()
