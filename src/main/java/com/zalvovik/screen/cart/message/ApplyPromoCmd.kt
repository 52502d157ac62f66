/*
 * Value-compared command holding one promo code string, extending Command.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class ApplyPromoCmd(
    val promoCode: String
) : Command()
