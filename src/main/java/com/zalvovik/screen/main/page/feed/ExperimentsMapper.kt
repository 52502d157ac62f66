/*
 * Wraps the observed headers map, unchanged, into an ExperimentsMsg for the presenter's update
 * loop.
 */
package com.zalvovik.screen.main.page.feed

import io.reactivex.functions.Function

internal object ExperimentsMapper : Function<Map<String, String>, ExperimentsMsg> {
    override fun apply(it: Map<String, String>): ExperimentsMsg {
        return ExperimentsMsg(it)
    }
}
