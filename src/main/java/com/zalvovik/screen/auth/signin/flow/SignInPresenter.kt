/*
 * Drives the sign-in screen. Email login and Google or Facebook token login each run a login call
 * followed by a subscription-status check off the main thread, then hand the result to SignInFlow
 * for routing. Results arrive on the main thread in one of two inner observers. These register
 * their Disposable with the base presenter, toggle loading, record the outcome through
 * AnalyticsTracker and show errors. Messages come from ResourceManager, and every view call is
 * null-safe, so nothing is shown while view() is null.
 */
package com.zalvovik.screen.auth.signin.flow

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.AnalyticsLabels
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.usecase.EmailSubscriptionChecker
import com.zalvovik.domain.auth.LoginUseCase
import com.zalvovik.domain.auth.SocialLoginUseCase
import com.zalvovik.screen.auth.signin.view.SignInView
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.utils.TextValidator
import timber.log.Timber

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class SignInPresenter(
        view: SignInView,
        private val sourceScreenType: String,
        private val flow: SignInFlow,
        private val analytics: AnalyticsTracker,
        private val socialAuthInteractor: SocialLoginUseCase,
        private val passwordLoginInteractor: LoginUseCase,
        private val resourceManager: ResourceManager,
        private val checkEmailStatusExistenceUseCase: EmailSubscriptionChecker,
        private val userRepository: AuthRepository
) : BasePresenter<SignInView>(view) {


    /**
     * A failed status check becomes Optional.None, so the login still routes. The route
     * Completable is built after observeOn, so navigation runs on the main thread. A get() result
     * equal to false routes to opt-in, and any other value goes home.
     */
    fun signInWithGoogle(token: String) {

        socialAuthInteractor.socialLogin(
                authType = AuthProvider.GOOGLE,
                socialToken = token
        ).andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus().onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { subscriptionExist ->

                    flow.createRouteCompletable(subscriptionExist.get() == false)
                }
                .subscribe(SocialAuthObserver(AuthProvider.GOOGLE))
    }

    /**
     * Same chain as signInWithGoogle with the FACEBOOK provider, so routing or error changes must
     * be made in both.
     */
    fun signInWithFacebook(token: String) {

        socialAuthInteractor.socialLogin(
                authType = AuthProvider.FACEBOOK,
                socialToken = token
        ).andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus().onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { subscriptionExist ->

                    flow.createRouteCompletable(subscriptionExist.get() == false)
                }
                .subscribe(SocialAuthObserver(AuthProvider.FACEBOOK))
    }

    fun closeSignIn() {

        flow.goBack()
    }

    /**
     * A validation failure returns before any request, so no loading or analytics happen. Unlike
     * the social chains, the status check receives the typed email, and doFinally hides loading
     * after both success and error.
     */
    fun signIn(email: String, password: String) {

        if (!validateCredentials(email, password)) {

            return
        }

        passwordLoginInteractor.login(email, password)
                .andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus(email).onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {

                    view()?.showLoading(false)
                })
                .subscribe(LoginObserver())
    }

    /**
     * Checks every field instead of stopping at the first failure, so email and password errors
     * can show together.
     */
    private fun validateCredentials(email: String, password: String): Boolean {

        var isValid = true

        if (email.isEmpty()) {
            isValid = false
            val errorMessage = resourceManager.getString(R.string.error_required_field)
            view()?.showEmailError(errorMessage)

        } else if (!TextValidator.isValidEmail(email.replace(" ", ""))) {

            val errorMessage = resourceManager.getString(R.string.error_invalid_email)
            view()?.showEmailError(errorMessage)
            isValid = false
        }

        if (password.isEmpty()) {

            val errorMessage = resourceManager.getString(R.string.error_required_field)
            view()?.showPasswordError(errorMessage)
            isValid = false

        }

        return isValid
    }


    fun requestPasswordReset(email: String) {

        flow.openRestorePassword(email)
    }


    fun showSocialAuthError() {

        val errorMessage = resourceManager.getString(R.string.error_social_auth_token_problem)
        view()?.showMessage(errorMessage)
    }


    /**
     * True asks the user to provide an email; false reports a social token problem.
     */
    fun showEmailError(noIntentData: Boolean) {

        val errorMessage: String

        errorMessage = if (noIntentData) {

            resourceManager.getString(R.string.please_provide_your_email)
        } else {
            resourceManager.getString(R.string.error_social_auth_token_problem)
        }

        view()?.showMessage(errorMessage)
    }

    override fun onInit() {
        super.onInit()
        analytics.trackSignInStarted()
    }

    /**
     * Observes a social chain; method supplies the provider key reported to analytics.
     */
    inner class SocialAuthObserver(private val method: AuthProvider) : CompletableObserver {

        override fun onSubscribe(d: Disposable) {
            addDisposable(d)
            view()?.showLoading()
        }

        /**
         * Only analytics runs here because navigation already happened inside the chain; loading
         * is not turned off in this method.
         */
        override fun onComplete() {

            analytics.trackLogin(
                    AnalyticsLabels.auth,
                    method.normalizedKey,
                    true,
                    sourceScreenType
            )
        }

        /**
         * Hides loading, records a failed login and shows the error's localized message, showing
         * nothing when it is null.
         */
        override fun onError(e: Throwable) {

            Timber.e(e)

            view()?.showLoading(false)

            analytics.trackLogin(
                    AnalyticsLabels.auth,
                    method.normalizedKey,
                    false,
                    sourceScreenType
            )

            e.localizedMessage?.let { view()?.showMessage(it) }
        }
    }

    /**
     * Observes the email chain, whose item is the Optional returned by
     * getEmailSubscriptionStatus(email).
     */
    inner class LoginObserver : SingleObserver<Any> {

        override fun onSubscribe(d: Disposable) {

            addDisposable(d)
            view()?.hideKeyboard()
            view()?.showLoading(true)
        }

        override fun onSuccess(obj: Any) {

            // The observer is typed Any, so the item is cast back to Optional<Boolean>.
            handleSubscriptionStatus(obj as Optional<Boolean>)
        }

        fun handleSubscriptionStatus(hasOnlySubscriptionEmail: Optional<Boolean>) {

            analytics.trackLogin(
                    AnalyticsLabels.emailLogin,
                    AuthProvider.EMAIL.normalizedKey,
                    true,
                    sourceScreenType
            )
            // Routes to opt-in only when the status equals false.
            flow.routeAfterLogin(hasOnlySubscriptionEmail.get() == false)
        }

        override fun onError(e: Throwable) {

            analytics.trackLogin(
                    AnalyticsLabels.emailLogin,
                    AuthProvider.EMAIL.normalizedKey,
                    false,
                    sourceScreenType
            )

            // HTTP failures map by status: 401 shows the wrong-password text, 429 the
            // too-many-attempts text, and any other code, such as 500, the generic error.
            if (e is HttpException) {

                when (e.code()) {

                    401 -> {

                        val errorMessage = resourceManager.getString(R.string.error_login_wrong_password)
                        view()?.showMessage(errorMessage)
                    }
                    429 -> {

                        val errorMessage = resourceManager.getString(R.string.error_login_too_many_attemts)
                        view()?.showMessage(errorMessage)
                    }
                    else -> {

                        val errorMessage = resourceManager.getString(R.string.error_login_something_went_wrong)
                        view()?.showMessage(errorMessage)
                    }
                }

            } else {

                // Other failures show their own localized message, or the generic text when it is
                // null.
                if (e.localizedMessage == null) {
                    val errorMessage = resourceManager.getString(R.string.error_login_something_went_wrong)
                    view()?.showMessage(errorMessage)
                } else {
                    view()?.showMessage(e.localizedMessage)
                }
            }
        }
    }
}
