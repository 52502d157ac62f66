/*
 * Pairs one form field with an already resolved, displayable message and the kind of failure.
 */
package com.zalvovik.screen.auth.signup.interactor.field

data class SignUpValidationError(
        val field: SignUpField,
        val message: String,
        val errorType: ErrorType
) {
    override fun toString() = "SignUpModelValidationError(field=$field, message=$message, errorType=$errorType)"
}
