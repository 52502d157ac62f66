package com.zalvovik.screen.main.page.feed

import io.reactivex.functions.Function

/**
 * Passes the experiments map through unchanged, including when it is empty.
 */
internal object ExperimentsMapper : Function<Map<String, String>, ExperimentsUpdatedMsg> {
    override fun apply(it: Map<String, String>): ExperimentsUpdatedMsg {
        return ExperimentsUpdatedMsg(it)
    }
}
