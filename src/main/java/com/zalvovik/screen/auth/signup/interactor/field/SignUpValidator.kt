/*
 * Checks a sign-up body field by field and collects every failure instead of stopping at the
 * first. Each message is resolved through the resource manager, so callers get ready text. An
 * empty list means the body passed every check.
 */
package com.zalvovik.screen.auth.signup.interactor.field

import android.support.annotation.StringRes
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.TextValidator

class SignUpValidator(
        private val resourceManager: ResourceManager
) {

    /**
     * Resolves the string resource when the error is created, so the error carries final text
     * rather than an id.
     */
    private fun MutableList<SignUpValidationError>.addError(field: SignUpField, @StringRes messageId: Int, errorType: ErrorType) =
            add(SignUpValidationError(field, resourceManager.getString(messageId), errorType))

    /**
     * Errors come out in check order (email, passwords, first name, last name), not display order;
     * SignUpForm sorts them itself.
     */
    fun validate(model: SignUpBody): List<SignUpValidationError> = ArrayList<SignUpValidationError>().apply {
        if (model.email.isEmpty()) {
            addError(SignUpField.Email, R.string.error_required_field, ErrorType.EMPTY)
        } else if (!TextValidator.isValidEmail(model.email.replace(" ", ""))) {
            addError(SignUpField.Email, R.string.error_invalid_email, ErrorType.WRONG)
        }

        // An empty password skips the mismatch check, and the confirmation is flagged only if it
        // is empty too. For example, password "" with confirmation "x" yields just one Password
        // error.
        if (model.password.isEmpty()) {
            addError(SignUpField.Password, R.string.error_required_field, ErrorType.EMPTY)
            if (model.passwordConfirmation.isEmpty())
                addError(SignUpField.ConfirmPassword, R.string.error_required_field, ErrorType.EMPTY)
        } else if (model.passwordConfirmation != model.password)
            addError(SignUpField.ConfirmPassword, R.string.error_password_confirm_notmatch, ErrorType.WRONG)

        if (model.firstName.isEmpty())
            addError(SignUpField.FirstName, R.string.error_required_field, ErrorType.EMPTY)

        if (model.lastName.isEmpty())
            addError(SignUpField.LastName, R.string.error_required_field, ErrorType.EMPTY)
    }
}
