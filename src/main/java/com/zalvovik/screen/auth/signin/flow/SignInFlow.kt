/*
 * Navigation actions the sign-in presenter calls: password restore, post-login routing, and
 * leaving the screen.
 */
package com.zalvovik.screen.auth.signin.flow

import io.reactivex.Completable

interface SignInFlow {

    fun openRestorePassword(email: String)

    fun routeAfterLogin(hasOnlySubscriptionEmail: Boolean)

    fun createRouteCompletable(hasOnlySubscriptionEmail: Boolean): Completable

    fun goBack()
}
