/*
 * Picks the session's user, wrapped by toOptional, for the observeUser stream; getUser reads the
 * same field from a single snapshot.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.toOptional
import io.reactivex.functions.Function

internal object UserSelector : Function<UserSession, Optional<User>> {
    override fun apply(it: UserSession): Optional<User> = it.user.toOptional()
}
