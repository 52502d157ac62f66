/*
 * Value-compared message holding a Long seconds count, extending Message.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class TimerTickReceivedMsg(
    val sec: Long
) : Message()
