/*
 * Command holding a nullable payment system string; null is a permitted value.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Command

data class CheckoutAnalyticsCmd(val paymentSystem: String?) : Command()
