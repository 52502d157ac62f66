/*
 * Passes only sessions whose isLoggedIn is true, so experiments load after login.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.model.auth.actions.UserSession
import io.reactivex.functions.Predicate

internal object LoggedInFilter : Predicate<UserSession> {

    override fun test(it: UserSession) = it.isLoggedIn

}
