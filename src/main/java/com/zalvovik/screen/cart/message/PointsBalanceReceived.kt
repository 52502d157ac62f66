/*
 * Message carrying a points balance as an Int, with no range check.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class PointsBalanceReceived(val balance: Int) : Message()
