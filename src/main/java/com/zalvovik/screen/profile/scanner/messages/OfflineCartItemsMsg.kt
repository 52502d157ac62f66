/*
 * A Message carrying a list of CartItem values, compared element by element.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.CartItem
import com.zalvovik.elm.Message

data class OfflineCartItemsMsg(val cartItems: List<CartItem>) : Message()
