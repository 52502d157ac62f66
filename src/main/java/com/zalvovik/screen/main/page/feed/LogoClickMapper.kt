/*
 * Maps each refresh-signal emission to EmptyMsg and discards the emitted string.
 */
package com.zalvovik.screen.main.page.feed

import io.reactivex.functions.Function

internal object LogoClickMapper : Function<String, EmptyMsg> {
    override fun apply(it: String): EmptyMsg {
        return EmptyMsg
    }
}
