package com.zalvovik.domain.factory.cache

import com.zalvovik.domain.model.user.UserGender
import io.reactivex.functions.Function

/**
 * Discards the gender so the flow ends in Unit on both branches.
 */
internal object GenderConsumer : Function<UserGender, Unit> {
    override fun apply(gender: UserGender) = Unit
}
