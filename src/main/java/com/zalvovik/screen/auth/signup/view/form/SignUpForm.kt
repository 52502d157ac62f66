/*
 * Wraps the sign-up screen's inputs. It attaches text watchers and focus listeners, copies a
 * SignUpBody into and out of the fields, shows validation errors and scrolls to fields. The
 * confirm-password pair is optional: without it, confirmation errors land on the password layout
 * and the body's confirmation is copied from the password. The caller's fieldOrder ranks the
 * fields, both to pick the first error and to find the field above a scroll target. Each call to
 * bindListeners adds another set of text watchers.
 */
package com.zalvovik.screen.auth.signup.view.form

import android.support.design.widget.TextInputLayout
import android.text.InputFilter
import android.widget.EditText
import android.widget.ScrollView
import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.screen.auth.signup.interactor.field.SignUpField
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidationError
import com.zalvovik.screen.core.filter.EmailInputFilter
import com.zalvovik.utils.text.CapitalizingTextWatcher
import com.zalvovik.utils.text.ErrorClearingWatcher

/**
 * For scrollToField to find the preceding field, fieldOrder must give adjacent fields consecutive
 * numbers.
 */
class SignUpForm(tilPassword: TextInputLayout,
                 etPassword: EditText,
                 tilConfirmPassword: TextInputLayout?,
                 etConfirmPassword: EditText?,
                 tilEmail: TextInputLayout,
                 etEmail: EditText,
                 tilFirstName: TextInputLayout,
                 etFirstName: EditText,
                 tilLastName: TextInputLayout,
                 etLastName: EditText,
                 scrollLayout: ScrollView,
                 private val fieldOrder: (SignUpField) -> Int
) {

    private val passwordLayout: TextInputLayout = tilPassword
    private val passwordInput: EditText = etPassword
    private val confirmPasswordLayout: TextInputLayout? = tilConfirmPassword
    private val confirmPasswordInput: EditText? = etConfirmPassword
    private val emailLayout: TextInputLayout = tilEmail
    private val emailInput: EditText = etEmail
    private val firstNameLayout: TextInputLayout = tilFirstName
    private val firstNameInput: EditText = etFirstName
    private val lastNameLayout: TextInputLayout = tilLastName
    private val lastNameInput: EditText = etLastName

    private val scrollView = scrollLayout

    fun bindListeners() {
        firstNameInput.addTextChangedListener(CapitalizingTextWatcher(firstNameInput))
        lastNameInput.addTextChangedListener(CapitalizingTextWatcher(lastNameInput))
        emailInput.addTextChangedListener(ErrorClearingWatcher(emailLayout))
        passwordInput.addTextChangedListener(ErrorClearingWatcher(passwordLayout))
        // The confirm watcher is attached only when both the layout and the input are present.
        confirmPasswordInput?.let { inputEditText -> confirmPasswordLayout?.let { inputLayout -> inputEditText.addTextChangedListener(ErrorClearingWatcher(inputLayout)) } }
        firstNameInput.addTextChangedListener(ErrorClearingWatcher(firstNameLayout))
        lastNameInput.addTextChangedListener(ErrorClearingWatcher(lastNameLayout))
        // Assigning the array replaces any filters already set on the email input.
        emailInput.filters = arrayOf<InputFilter>(EmailInputFilter())

        // Focusing a field scrolls the view so the field above it stays visible.
        firstNameInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                scrollToField(SignUpField.FirstName)
        }
        lastNameInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                scrollToField(SignUpField.LastName)
        }
        emailInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                scrollToField(SignUpField.Email)
        }
        passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                scrollToField(SignUpField.Password)
        }
        confirmPasswordInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                scrollToField(SignUpField.ConfirmPassword)
        }
    }

    fun fillForm(model: SignUpBody) {
        emailInput.setText(model.email)
        firstNameInput.setText(model.firstName)
        lastNameInput.setText(model.lastName)
        passwordInput.setText(model.password)
        confirmPasswordInput?.setText(model.passwordConfirmation)
    }

    fun toSignUpBody(): SignUpBody {
        val email = emailInput.text.toString()
        val password = passwordInput.text.toString()
        // Without a confirm input, the confirmation equals the password, so the validator never
        // reports a mismatch.
        val passwordConfirmation = confirmPasswordInput?.text?.toString() ?: passwordInput.text.toString()
        val firstName = firstNameInput.text.toString()
        val lastName = lastNameInput.text.toString()

        return SignUpBody(email, password, passwordConfirmation, firstName, lastName)
    }

    fun showErrors(errors: List<SignUpValidationError>) {
        // Errors are only set here; layouts that are not in the list keep whatever error they had
        // before.
        errors.forEach { getInputLayout(it.field).error = it.message }
        // Scrolls to the error whose field has the lowest fieldOrder. For example, with errors on
        // LastName and Email, where Email ranks lower, it scrolls to Email.
        errors.map { it.field }
                .sortedBy(fieldOrder)
                .firstOrNull()
                ?.let(this::scrollToField)
    }

    private fun getInputLayout(field: SignUpField) = when (field) {
        SignUpField.Password -> passwordLayout
        // Falls back to the password layout when the confirm pair is absent; if both fields have
        // errors, the later one in the list overwrites the earlier.
        SignUpField.ConfirmPassword -> confirmPasswordLayout ?: passwordLayout
        SignUpField.Email -> emailLayout
        SignUpField.FirstName -> firstNameLayout
        SignUpField.LastName -> lastNameLayout
    }

    private fun getInputEditText(field: SignUpField) = when (field) {
        SignUpField.Password -> passwordInput
        SignUpField.ConfirmPassword -> confirmPasswordInput ?: passwordInput
        SignUpField.Email -> emailInput
        SignUpField.FirstName -> firstNameInput
        SignUpField.LastName -> lastNameInput
    }

    // Scrolls to the field placed just before the given one (if any) so it stays visible, then focuses the given field.
    private fun scrollToField(field: SignUpField) {
        // If fieldOrder gives Email 2, the field ranked 1 becomes the target. A field with no
        // predecessor scrolls to itself. When two fields share a rank, the first in enum order
        // wins.
        val targetField = SignUpField.values().firstOrNull { fieldOrder(it) == fieldOrder(field) - 1 } ?: field

        // post queues the scroll on the UI thread to run after the current callback, while focus
        // is requested right away.
        scrollView.post {
            scrollView.smoothScrollTo(0, getInputLayout(targetField).top)
        }
        // Focus goes to the requested field, not to the scroll target.
        getInputEditText(field).requestFocus()
    }

}
