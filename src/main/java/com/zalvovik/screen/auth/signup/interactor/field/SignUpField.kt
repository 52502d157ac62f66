/*
 * Names the sign-up inputs that validation errors, error display and scrolling refer to.
 */
package com.zalvovik.screen.auth.signup.interactor.field

enum class SignUpField {
    Password,
    ConfirmPassword,
    Email,
    FirstName,
    LastName
}
