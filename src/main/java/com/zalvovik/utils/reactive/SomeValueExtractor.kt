/*
 * Returns the value held inside a Some, which may be null.
 */
package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional.Some
import io.reactivex.functions.Function

object SomeValueExtractor : Function<Some<out Any?>, Any?> {

    override fun apply(t: Some<*>): Any? {
        return t.value
    }
}
