/*
 * A Message that carries a UserSession as the new authentication state.
 */
package com.zalvovik.di.session

import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.elm.Message

data class AuthenticationStateUpdatedMsg(val authenticationState: UserSession) : Message()
