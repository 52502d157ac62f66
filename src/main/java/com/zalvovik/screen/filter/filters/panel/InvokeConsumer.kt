/*
 * Adapts a Kotlin lambda to an RxJava Consumer and discards the lambda's result.
 */
package com.zalvovik.screen.filter.filters.panel

import io.reactivex.functions.Consumer

internal class InvokeConsumer(
    private val block: (Any?) -> Any,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        block(t)
    }
}
