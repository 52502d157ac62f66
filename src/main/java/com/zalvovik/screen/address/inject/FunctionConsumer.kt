package com.zalvovik.screen.address.inject

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards every value, null included, unchanged to the wrapped function.
     */
    override fun accept(any: Any?) {
        function(any)
    }
}
