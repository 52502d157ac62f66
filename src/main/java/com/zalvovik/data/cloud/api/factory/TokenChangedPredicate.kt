/*
 * Predicate that passes only strings different from the token given at construction, so a filter
 * can skip the stale token until a new one arrives.
 */
package com.zalvovik.data.cloud.api.factory

import io.reactivex.functions.Predicate

internal class TokenChangedPredicate(private val token: String) : Predicate<String> {
    override fun test(t: String): Boolean = isDifferentFrom(t)

    fun isDifferentFrom(value: String): Boolean = value != token
}
