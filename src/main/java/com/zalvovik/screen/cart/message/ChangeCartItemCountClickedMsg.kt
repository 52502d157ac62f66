/*
 * Message wrapping one ChangeCartItemCountPayload; equality follows that payload's own equals.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message
import com.zalvovik.screen.cart.ChangeCartItemCountPayload

data class ChangeCartItemCountClickedMsg(val payload: ChangeCartItemCountPayload) : Message()
