/*
 * Navigation callbacks the sign-up screen uses to leave or move on.
 */
package com.zalvovik.screen.auth.signup.interactor

interface SignUpFlow {

    fun openMainScreen()

    fun goBack()

    fun navigateAfterEmailSignUp(goToOptIn: Boolean)

    fun navigateAfterSocialSignUp(goToOptIn: Boolean)

}
