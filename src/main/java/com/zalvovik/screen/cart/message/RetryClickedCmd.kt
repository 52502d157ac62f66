package com.zalvovik.screen.cart.message

import com.zalvovik.core.command.Command

/**
 * A singleton command; repeated retries are indistinguishable by equality.
 */
object RetryClickedCmd : Command()
