/*
 * Message with a private code string that outside code cannot read directly.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class PromoApplyResponseReceivedMsg(private val code: String) : Message()
