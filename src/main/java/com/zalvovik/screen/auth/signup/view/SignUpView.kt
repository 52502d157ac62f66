/*
 * Declares what a sign-up screen offers its caller: filling the form from a body, showing
 * per-field errors and the points awarded, a loading state, toasts with ready text, hiding the
 * keyboard and moving on after success.
 */
package com.zalvovik.screen.auth.signup.view

import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidationError
import com.zalvovik.screen.core.view.BaseView

interface SignUpView : BaseView {

    fun showSignUpData(model: SignUpBody)

    /**
     * Shows the points granted for registering; showToast shows already-resolved text.
     */
    fun showRegistrationPoints(points: Int)

    /**
     * Each error already carries its resolved message, so the view only has to place it.
     */
    fun showValidationErrors(errors: List<SignUpValidationError>)

    fun hideKeyboard()

    fun showLoading()

    fun hideLoading()

    fun navigateToNextScreen()

    fun showToast(message: String)

    fun onSignUpSuccess()
}
