/*
 * Command carrying a cart item id, a target quantity and a PurchaseType. Command is imported under
 * the alias ChangeCommand, and data class equality compares all three fields.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command as ChangeCommand
import com.zalvovik.domain.model.PurchaseType

data class ChangeCartCountCmd(val cartItemId: String, val quantity: Int, val cartType: PurchaseType) : ChangeCommand()
