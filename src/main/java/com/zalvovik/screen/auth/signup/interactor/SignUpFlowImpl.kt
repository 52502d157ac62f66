/*
 * Turns sign-up outcomes into Navigator calls and also completes the opt-in step. The email path
 * and finishOptIn both read the stored access token. A token flagged as just created leads to the
 * main screen with congratulation; otherwise the plain main screen opens. When goToOptIn is true,
 * either sign-up path opens the opt-in screen instead, and finishOptIn later applies the token
 * check. The social path goes straight to the plain main screen when no opt-in is needed.
 */
package com.zalvovik.screen.auth.signup.interactor

import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.optin.factory.OptInFlow
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class SignUpFlowImpl(
    private val userPrefs: AppPreferences2,
    private val navigator: Navigator
) : SignUpFlow, OptInFlow {

    override fun openMainScreen() {
        navigator.startLoginFlow(null, ScreenRoutes.membership)
    }

    override fun navigateAfterEmailSignUp(goToOptIn: Boolean) {
        if (goToOptIn) {
            navigator.goToOptInScreen()
            return
        }
        // If accessToken marks the user as just created, the screen is closed; an unset option or
        // an existing user shows content.
        userPrefs.accessToken.get()?.run {
            if (isUserJustCreated) {
                navigator.goToMainWithCongratulation()
                return
            }
        }
        navigator.goToMain()
    }

    override fun navigateAfterSocialSignUp(goToOptIn: Boolean) {
        if (goToOptIn) {
            navigator.goToOptInScreen()
            return
        }
        navigator.goToMain()
    }

    override fun goBack() {
        navigator.clearBackStack()
    }

    /**
     * Nothing navigates until the Completable is subscribed, and the work is moved to the main
     * thread.
     */
    override fun finishOptIn(): Completable = Completable.fromRunnable {
        userPrefs.accessToken.get()?.run {
            if (isUserJustCreated) {
                navigator.goToMainWithCongratulation()
                return@fromRunnable
            }
        }
        navigator.goToMain()
    }.subscribeOn(AndroidSchedulers.mainThread())

}
