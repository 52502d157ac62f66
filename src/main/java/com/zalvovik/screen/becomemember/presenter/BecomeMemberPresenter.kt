/*
 * Drives the become-member screen: it forwards button taps to BecomeMemberFlow for navigation,
 * records analytics, and runs social login for Facebook and Google. A login chains the provider
 * login with an email-subscription lookup off the main thread and shows the view's loading state
 * around it. On success it stores the sign-up method and reports the email status to the flow; on
 * failure it logs and shows the error. Every view call goes through view() and is skipped when
 * that returns null.
 */
package com.zalvovik.screen.becomemember.presenter

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.AnalyticsLabels
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.usecase.EmailSubscriptionChecker
import com.zalvovik.domain.auth.SocialLoginUseCase
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BecomeMemberPresenter(view: BecomeMemberView,
                            private val flow: BecomeMemberFlow,
                            private val abTestRepository: SettingsRepository,
                            private val socialAuthInteractor: SocialLoginUseCase,
                            private val resourceManager: ResourceManager,
                            private val userPreferences: SessionStore,
                            private val analytics: AnalyticsTracker,
                            private val checkEmailStatusExistenceUseCase: EmailSubscriptionChecker) : BasePresenter<BecomeMemberView>(view) {

    override fun onInit() {
        super.onInit()
        analytics.trackOnboardingMembership()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads isReady on every resume, so the three feature texts follow the current settings
        // value; true selects the new text set in the controller.
        view()?.setMembershipTexts(abTestRepository.isReady())
    }

    fun onEmailSignUpClick() {
        flow.openEmailSignUp()
    }

    fun onSignInClick() {
        flow.openMainScreen()
    }

    fun onSkipClick() {
        // The last-screen label is recorded before navigating away.
        analytics.trackLastScreen("membership")
        flow.openMembership()
    }

    fun showEmailStatus(isValidToken: Boolean) {
        // Wired to the Facebook helper's first callback: true means the token is fine but an email
        // is still needed, false reports a token problem.
        view()?.showError(if (isValidToken) resourceManager.getString(R.string.please_provide_your_email)
        else resourceManager.getString(R.string.error_social_auth_token_problem))
    }

    fun showSocialAuthError() {
        view()?.showError(resourceManager.getString(R.string.error_social_auth_token_problem))
    }

    fun onFacebookLogin(token: String) {
        authenticate(AuthProvider.FACEBOOK, token)
    }

    fun onGoogleLogin(token: String) {
        authenticate(AuthProvider.GOOGLE, token)
    }

    /**
     * Shared by both providers; provider selects the login backend, the analytics key and the
     * stored sign-up method.
     */
    private fun authenticate(provider: AuthProvider, token: String) {
        // The status lookup only starts after the login completes, and its errors become
        // Optional.None, so only a login failure reaches the error branch.
        bind(socialAuthInteractor.socialLogin(provider, token)
                .andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus()
                        .onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view()?.showLoading() }
                .doFinally(Action { view()?.hideLoading() })
                .subscribe({ emailChecked ->
                    analytics.trackLogin(AnalyticsLabels.becomeMember, provider.normalizedKey, true, ScreenRoutes.membership)
                    // Stores the enum constant name, such as FACEBOOK, not normalizedKey.
                    userPreferences.signupMethod = provider.name
                    // Passes true only when the fetched status compares equal to false; a true or
                    // absent status passes false.
                    flow.setEmailRegistered(emailChecked.get() == false)
                }, { error ->
                    Timber.e(error)
                    analytics.trackLogin(AnalyticsLabels.becomeMember, provider.normalizedKey, false, ScreenRoutes.membership)
                    // Errors without a localized message are only logged and tracked, with nothing
                    // shown.
                    error.localizedMessage?.let { view()?.showError(it) }
                }))
    }
}
