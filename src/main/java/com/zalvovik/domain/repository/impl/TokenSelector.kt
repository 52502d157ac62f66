/*
 * Picks the session's fuser value, wrapped by toOptional, as the token carried by the observeToken
 * stream.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.toOptional
import io.reactivex.functions.Function

internal object TokenSelector : Function<UserSession, Optional<String>> {
    override fun apply(it: UserSession): Optional<String> = it.fuser.toOptional()
}
