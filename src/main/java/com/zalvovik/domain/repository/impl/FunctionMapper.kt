/*
 * Adapts a Kotlin lambda to an RxJava Function, returning the lambda's result unchanged for each
 * item.
 */
package com.zalvovik.domain.repository.impl

import io.reactivex.functions.Function

internal class FunctionMapper(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(it: Any): Any {
    return function.invoke(it)

    }
}
