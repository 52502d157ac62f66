/*
 * Returns true only for Some instances, so a filter drops everything else.
 */
package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional.Some
import io.reactivex.functions.Predicate

object IsSomePredicateC : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t is Some<*>
    }
}
