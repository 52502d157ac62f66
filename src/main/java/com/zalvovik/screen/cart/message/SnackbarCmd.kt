/*
 * Value-compared command holding one text string, extending Command.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class SnackbarCmd(
    val text: String
) : Command()
