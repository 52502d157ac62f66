/*
 * Drives the sign-up screen: it prefills the form from the first saved address, shows registration
 * loyalty points when loyalty is on, and runs either email sign-up or social login. Each request
 * is bound to the presenter, runs on the io scheduler and reports back on the main thread. After
 * either sign-up succeeds, the email subscription status is fetched, and SignUpFlow uses it to
 * choose between the opt-in screen and the next screen; a failed status lookup never fails the
 * sign-up. Analytics record the start, validation errors, success and each social login outcome.
 */
package com.zalvovik.screen.auth.signup.interactor

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.event.AnalyticsLabels
import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.domain.Optional
import com.zalvovik.domain.auth.SignUpUseCase
import com.zalvovik.domain.auth.SocialLoginUseCase
import com.zalvovik.domain.catalog.AddressLoader
import com.zalvovik.domain.model.auth.AuthException
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.usecase.EmailSubscriptionChecker
import com.zalvovik.screen.auth.signup.interactor.field.SignUpField
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidator
import com.zalvovik.screen.auth.signup.view.SignUpView
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SignUpPresenter(
    view: SignUpView,
    private val screenType: String,
    private val loyaltyEnabled: Boolean,
    private val flow: SignUpFlow,
    private val addressesUseCase: AddressLoader,
    private val signUpInteractor: SignUpUseCase,
    private val userPrefs: AppPreferences2,
    private val analytics: AnalyticsTracker,
    private val socialAuthInteractor: SocialLoginUseCase,
    private val resourceManager: ResourceManager,
    private val modelValidator: SignUpValidator,
    private val checkEmailStatusExistenceUseCase: EmailSubscriptionChecker,
    private val userRepository: AuthRepository,
    private val loyaltyRepository: CatalogRepository
) : BasePresenter<SignUpView>(view) {

    override fun onInit() {
        super.onInit()
        if (loyaltyEnabled) {
            // Only the first product of type REGISTRATION is used, so a list without one shows
            // nothing, and stream errors are only logged.
            bind(
                loyaltyRepository.observeProducts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { products ->
                            products.firstOrNull { it.type == LoyaltyOperationType.REGISTRATION }
                                ?.run { view()?.showRegistrationPoints(points) }
                        },
                        { throwable -> Timber.e(throwable) }
                    )
            )
        } else {
            // Without loyalty there are no points to offer: the loyalty label and checks are hidden.
            view()?.hideLoading()
            view()?.onSignUpSuccess()
        }
        // Runs in both branches, so the form is prefilled whether or not loyalty is enabled.
        loadAddresses()
        analytics.trackSignUpStarted(screenType)
    }

    fun onBackClicked() {
        flow.goBack()
    }

    fun onSignInClicked() {
        // Sign-in leaves through the flow's openMainScreen, which SignUpFlowImpl maps to starting
        // the login flow.
        flow.openMainScreen()
    }

    /**
     * Facebook gets a request to share the email; any other provider gets the same token-problem
     * message as showSocialAuthTokenError.
     */
    fun showMissingEmailError(isFacebook: Boolean) {
        view()?.showToast(
            if (isFacebook)
                resourceManager.getString(R.string.please_provide_your_email)
            else
                resourceManager.getString(R.string.error_social_auth_token_problem)
        )
    }

    fun showSocialAuthTokenError() {
        view()?.showToast(resourceManager.getString(R.string.error_social_auth_token_problem))
    }

    fun onFacebookSignIn(token: String) {
        socialSignIn(AuthProvider.FACEBOOK, token)
    }

    fun onGoogleSignIn(token: String) {
        socialSignIn(AuthProvider.GOOGLE, token)
    }

    fun onSignUpSubmit(model: SignUpBody) {
        // Validation runs before any network call, and a non-empty error list stops the submit
        // here.
        val errorsTypes = modelValidator.validate(model)
        if (errorsTypes.isNotEmpty()) {
            view()?.showValidationErrors(errorsTypes)
            // Each field reports the value of its first error, or null when it has none. For
            // example, errors only on Email and Password send the email and password values, with
            // the other three null.
            analytics.trackSignUpError(
                firstName = errorsTypes.firstOrNull { it.field == SignUpField.FirstName }?.errorType?.value,
                lastName = errorsTypes.firstOrNull { it.field == SignUpField.LastName }?.errorType?.value,
                email = errorsTypes.firstOrNull { it.field == SignUpField.Email }?.errorType?.value,
                password = errorsTypes.firstOrNull { it.field == SignUpField.Password }?.errorType?.value,
                repeatPassword = errorsTypes.firstOrNull { it.field == SignUpField.ConfirmPassword }?.errorType?.value
            )
            return
        }
        view()?.hideKeyboard()
        view()?.showLoading()
        // doFinally calls navigateToNextScreen on success, error or disposal, so the view hears
        // about the end of every attempt.
        bind(
            signUpInteractor.signUp(model)
                // A failed status check falls back to an empty status
                .andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus(model.email).onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Shows the AuthException reason first, then the throwable message, and an
                    // empty string when both are null; the subscribe error callback after this
                    // only logs.
                    val errorReason = (it as? AuthException)?.reason
                        ?: it.message
                        ?: ""
                    view()?.showToast(errorReason)
                }
                .doFinally { view()?.navigateToNextScreen() }
                .subscribe(
                    {
                        // Stores EMAIL as the sign-up method before analytics and navigation.
                        userPrefs.setSignupMethod(AuthProvider.EMAIL.normalizedKey)
                        analytics.trackSignUpSuccess(screenType)
                        // Opt-in is chosen only when the status value equals false; true or any
                        // other value goes straight on.
                        flow.navigateAfterEmailSignUp(goToOptIn = it.get() == false)
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * A null token is sent as an empty string. This status check takes no email argument, unlike
     * the email path.
     */
    private fun socialSignIn(provider: AuthProvider, token: String?) {
        bind(
            socialAuthInteractor.socialLogin(provider, token.orEmpty())
                .andThen(checkEmailStatusExistenceUseCase.getEmailSubscriptionStatus().onErrorReturnItem(Optional.None))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view()?.showLoading() }
                .doFinally { view()?.navigateToNextScreen() }
                .subscribe(
                    {
                        logAuthProvider(provider, isSuccess = true)
                        // Same rule as the email path: only a status equal to false opens opt-in.
                        flow.navigateAfterSocialSignUp(goToOptIn = it.get() == false)
                    },
                    {
                        Timber.e(it)
                        logAuthProvider(provider, isSuccess = false)
                        // No toast is shown when the error has no localized message.
                        it.localizedMessage?.let { message -> view()?.showToast(message) }
                    }
                )
        )
    }

    /**
     * Used for both outcomes, with only the success flag differing; the screen name is always the
     * sign-up success label.
     */
    private fun logAuthProvider(provider: AuthProvider, isSuccess: Boolean) {
        analytics.trackLogin(
            screenName = AnalyticsLabels.signUpSuccess,
            loginMethod = provider.normalizedKey,
            success = isSuccess,
            screenType = screenType
        )
    }

    /**
     * Only the first address prefills first name, last name and email; an empty list leaves the
     * form untouched, and errors are only logged.
     */
    private fun loadAddresses() {
        bind(
            addressesUseCase.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { addresses ->
                        addresses.firstOrNull()?.let {
                            view()?.showSignUpData(
                                SignUpBody(
                                    lastName = it.lastName,
                                    firstName = it.firstName,
                                    email = it.email
                                )
                            )
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }
}
