/*
 * Maps the login flag to a message for the presenter's login stream: true gives RetryClick and
 * false gives Refresh.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.elm.Message
import io.reactivex.functions.Function

object LoginStatusMapper : Function<Boolean, Message> {
    override fun apply(it: Boolean): Message {
        return it.toLoginEvent()
    }

    private fun Boolean.toLoginEvent(): Message {
        return if (this) RetryClick else Refresh
    }
}
