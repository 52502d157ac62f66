/*
 * The navigation callback taking the splash's sign-in decision.
 */
package com.zalvovik.screen.splash.presentation

interface SplashFlow {
    fun proceedTo(signInFlow: Boolean)
}
