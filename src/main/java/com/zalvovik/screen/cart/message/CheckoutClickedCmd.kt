package com.zalvovik.screen.cart.message

import com.zalvovik.core.command.Command

/**
 * A singleton with no data, unlike CheckoutAnalyticsCmd, which carries paymentSystem.
 */
object CheckoutClickedCmd : Command()
