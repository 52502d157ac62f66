/*
 * Wraps each emitted UserSession in an AuthenticationStateUpdatedMsg for the store's update loop.
 */
package com.zalvovik.di.session

import com.zalvovik.domain.model.auth.actions.UserSession
import io.reactivex.functions.Function

object AuthStateMapper : Function<UserSession, AuthenticationStateUpdatedMsg>{
    override fun apply(t: UserSession) = AuthenticationStateUpdatedMsg(t)
}
