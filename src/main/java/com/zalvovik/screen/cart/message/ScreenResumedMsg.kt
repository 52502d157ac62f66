package com.zalvovik.screen.cart.message

import com.zalvovik.core.message.Message

/**
 * A singleton message with no state; every resume looks the same.
 */
object ScreenResumedMsg : Message()
