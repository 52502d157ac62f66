/*
 * Turns a string map of header values into an ExperimentsDataMsg.
 */
package com.zalvovik.di.session

import io.reactivex.functions.Function

object ExperimentsMapper : Function<Map<String, String>, ExperimentsDataMsg> {
    override fun apply(t: Map<String, String>) = ExperimentsDataMsg(t)
}
