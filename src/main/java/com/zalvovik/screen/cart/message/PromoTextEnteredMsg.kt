/*
 * Message carrying the promo field's raw input text, with no validation here.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class PromoTextEnteredMsg(val inputValue: String) : Message()
