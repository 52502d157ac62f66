/*
 * Command wrapping a single CheckoutInfo value and compared by value as a data class.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.CheckoutInfo
import com.zalvovik.elm.Command

data class CheckoutContainerCmd(val info: CheckoutInfo) : Command()
