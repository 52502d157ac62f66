/*
 * Adapts a Kotlin lambda to an RxJava Consumer, discarding whatever the lambda returns.
 */
package com.zalvovik.domain.repository.impl

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val action:(Any) -> Any) : Consumer<Any> {

    override fun accept(it: Any) {
        action(it)

    }
}
