/*
 * Returns the argument itself when it is a Some and throws IllegalStateException naming any other
 * value.
 */
package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional.Some
import io.reactivex.functions.Function

object SomeUnwrapperF : Function<Any, Some<*>> {
    override fun apply(t: Any): Some<*> {
        if (t is Some<*>) {
            return t
        } else {
            throw IllegalStateException("Value $t is not an instance of ${Some::class}")
        }
    }
}
