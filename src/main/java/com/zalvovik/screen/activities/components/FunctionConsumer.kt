/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's return value.
 */
package com.zalvovik.screen.activities.components

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
