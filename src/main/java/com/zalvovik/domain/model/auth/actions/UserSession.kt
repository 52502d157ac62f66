/*
 * Models the session as one of three states: logged out, anonymous with only an id string, or
 * logged in with a full User. isLoggedIn depends only on fuser, so an Anonymous session also
 * counts as logged in.
 */
package com.zalvovik.domain.model.auth.actions

import com.zalvovik.data.cloud.api.model.User

sealed class UserSession {
    abstract val fuser: String?
    abstract val user: User?
    val isLoggedIn: Boolean get() = fuser != null

    object LoggedOut : UserSession() {
        override val fuser: Nothing? = null
        override val user: Nothing? = null
    }

    data class Anonymous(override val fuser: String) : UserSession() {
        override val user: Nothing? = null
    }

    data class LoggedIn(override val user: User) : UserSession() {
        /**
         * Copied from the User when the object is built; it can be null, and then isLoggedIn is
         * false even for a LoggedIn session.
         */
        override val fuser: String? = user.fuser
    }
}
