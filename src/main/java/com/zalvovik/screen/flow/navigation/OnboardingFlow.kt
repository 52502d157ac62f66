/*
 * Implements seven onboarding flow interfaces in one class, turning each screen's exit into a
 * Navigator call. Routing decisions read login state from AuthRepository, a step count from
 * SessionStore and an onboarding-passed flag from AppPreferences. Callbacks that return a
 * Completable build it with runOnMainThread, so they navigate only once subscribed and on the
 * Android main thread; the others navigate at once on the caller's thread.
 */
package com.zalvovik.screen.flow.navigation

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.auth.signin.flow.SignInFlow
import com.zalvovik.screen.auth.signup.interactor.SignUpFlow
import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.optin.factory.OptInFlow
import com.zalvovik.screen.pickgender.presenter.PersonalizationFlow
import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingFlow
import com.zalvovik.screen.splash.presentation.SplashFlow
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class OnboardingFlow(
        private val flowId: FlowId,
        private val userPrefs: SessionStore,
        private val userRepository: AuthRepository,
        private val appPrefs: AppPreferences,
        private val navigator: Navigator,
        private val analytics: AnalyticsTracker
) : SignInFlow, SignUpFlow, BecomeMemberFlow, OptInFlow, PersonalizationFlow,
    SinglePageOnboardingFlow, SplashFlow {

    /**
     * A step count of zero or less counts as having no preferences.
     */
    private val hasPreferences: Boolean
            get() = userPrefs.getStepCount() > 0

    private val isSignedIn: Boolean
        get() = userRepository.isLoggedIn()

    /**
     * Branches are checked in order. A signed-in user, or one with saved steps, goes to opt-in
     * after onboarding and to main otherwise; anyone else sees BecomeMember, with the first
     * boolean true only when onboarding was never passed. For example, logged out, step count 0
     * and isOnboardingPassed false tracks the start and calls goToBecomeMember(flowId, true,
     * true).
     */
    override fun proceedTo(isAfterOnboarding: Boolean) {
        if ((isSignedIn || hasPreferences) && isAfterOnboarding) {
            navigator.goToOptInScreen(flowId)
        } else if (isSignedIn || hasPreferences) {
            navigator.goToMain()
        } else if (appPrefs.isOnboardingPassed) {
            navigator.goToBecomeMember(flowId, false, true)
        } else {
            // Only the signed-out, never-onboarded path tracks the onboarding start before
            // BecomeMember opens.
            analytics.trackOnboardingStarted()
            navigator.goToBecomeMember(flowId, true, true)
        }
    }

    override fun finishOnboarding() {
        navigator.goToBecomeMember(flowId, false)
    }

    override fun openRestorePassword(email: String) {
        navigator.goToRestorePassword(email)
    }

    override fun routeAfterLogin(isAfterOnboarding: Boolean) {
        navigator.goToPickGender(flowId, isAfterOnboarding)
    }

    override fun goBack() {
        navigator.clearBackStack()
    }

    override fun openEmailSignUp() {
        navigator.goToSignUp(flowId, ScreenRoutes.membership)
    }

    override fun openMainScreen() {
        navigator.startLoginFlow(flowId, ScreenRoutes.membership)
    }

    override fun openMembership() {
        navigator.goToPickGender(flowId)
    }

    override fun navigateAfterEmailSignUp(isAfterOnboarding: Boolean) {
        navigator.goToPickGender(flowId, isAfterOnboarding)
    }

    override fun navigateAfterSocialSignUp(isAfterOnboarding: Boolean) {
        navigator.goToPickGender(flowId, isAfterOnboarding)
    }

    /**
     * When subscribed, records completion, then opens main with a congratulation only if a stored
     * token exists and is flagged as just created; a null token or a false flag leads to plain
     * main.
     */
    override fun getCompletable(): Completable =
        runOnMainThread {
            analytics.trackOnboardingCompleted()
            val token = userPrefs.accessToken.get()
            if (token?.isUserJustCreated == true) {
                it.goToMainWithCongratulation()
            } else {
                it.goToMain()
            }
        }

    override fun createRouteCompletable(isAfterOnboarding: Boolean): Completable {
        return runOnMainThread {
            it.goToPickGender(flowId, isAfterOnboarding)
        }
    }

    override fun setEmailRegistered(isAfterOnboarding: Boolean) {
        navigator.goToPickGender(flowId, isAfterOnboarding)
    }

    override fun finishOptIn(): Completable {
        return runOnMainThread {
            it.goToMain()
        }
    }

    /**
     * fromRunnable defers the action until subscription, and subscribeOn moves that subscription
     * onto the main thread, so the navigator is used there; a Completable that is never subscribed
     * never navigates.
     */
    private fun runOnMainThread(action: (Navigator) -> Unit): Completable {
        return Completable.fromRunnable(Runnable {
            action(navigator)
        }).subscribeOn(AndroidSchedulers.mainThread())
    }
}
