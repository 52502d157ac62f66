/*
 * Passes an optional integer only when it is an Optional.Some, so every other case is filtered
 * out.
 */
package com.zalvovik.screen.cart.presenter

import com.zalvovik.domain.Optional
import io.reactivex.functions.Predicate

object IsSuccessPredicate : Predicate<Optional<Int>> {
    override fun test(it: Optional<Int>): Boolean = it is Optional.Some<*>
}
