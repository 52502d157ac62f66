/*
 * Payload-free singleton Message, one shared instance for every dispatch.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

object LoadCartMsg : Message()
