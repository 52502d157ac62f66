/*
 * Discards a Gender by mapping it to Unit, so a chain ends in Unit.
 */
package com.zalvovik.domain.factory.cache

import com.zalvovik.domain.model.user.Gender
import io.reactivex.functions.Function

internal object GenderConsumer : Function<Gender, Unit> {
    override fun apply(gender: Gender) = Unit
}
