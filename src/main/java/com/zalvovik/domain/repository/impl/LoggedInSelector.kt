/*
 * Maps a session to true only when it is the LoggedIn subtype, for use in Rx map calls.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.model.auth.actions.UserSession
import io.reactivex.functions.Function

internal object LoggedInSelector : Function<UserSession, Boolean> {
    override fun apply(it: UserSession): Boolean = it is UserSession.LoggedIn
}
