/*
 * Implements sign-in and opt-in navigation by delegating every action to Navigator. The
 * Completable-returning methods wrap navigation in fromRunnable, so it only happens on
 * subscription, on the subscribing thread. Routing sends users whose flag is true to the opt-in
 * screen and everyone else home.
 */
package com.zalvovik.screen.auth.signin.flow

import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.optin.factory.OptInFlow

import io.reactivex.Completable

class SignInFlowImpl(private val navigator: Navigator) : SignInFlow, OptInFlow {


    /**
     * Deferred until subscribed, then always goes home.
     */
    override fun finishOptIn(): Completable {

        return Completable.fromRunnable { navigator.goToHome() }
    }

    override fun routeAfterLogin(hasOnlySubscriptionEmail: Boolean) {

        if (hasOnlySubscriptionEmail) {

            navigator.goToOptInScreen()

        } else {

            navigator.goToHome()
        }
    }

    override fun openRestorePassword(email: String) {

        navigator.goToRestorePassword(email)
    }

    /**
     * Same branching as routeAfterLogin, but deferred, so callers can chain it after other work.
     */
    override fun createRouteCompletable(hasOnlySubscriptionEmail: Boolean): Completable {

        return Completable.fromRunnable {

            if (hasOnlySubscriptionEmail) {

                navigator.goToOptInScreen()

            } else {

                navigator.goToHome()
            }
        }
    }

    /**
     * Calls clearBackStack rather than a single-step back.
     */
    override fun goBack() {

        navigator.clearBackStack()
    }
}
