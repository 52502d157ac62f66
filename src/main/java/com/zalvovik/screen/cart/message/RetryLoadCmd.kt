/*
 * Payload-free singleton extending Message; every dispatch uses this one object.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

object RetryLoadCmd : Message()
