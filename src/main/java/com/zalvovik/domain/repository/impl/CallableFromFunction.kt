/*
 * Adapts a Kotlin lambda to a Callable whose call returns the lambda's result.
 */
package com.zalvovik.domain.repository.impl

import java.util.concurrent.Callable

class CallableFromFunction(private val function: () -> Any) : Callable<Any> {

    override fun call(): Any = function()

}
