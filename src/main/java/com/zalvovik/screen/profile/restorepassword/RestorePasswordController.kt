/*
 * Shows a screen for resetting a password by email and reports the outcome in a snackbar. The
 * constructor that takes an email stores it in the bundle, and onViewBound copies it into the
 * email field. A tap on the restore button calls resetPassword. It strips spaces from the input
 * and checks it with validateEmail. Only valid input reaches the use case, which runs on the io
 * scheduler. While the request runs, updateLoadingView swaps the button for the loading view. The
 * response code then picks one of three messages.
 */
package com.zalvovik.screen.profile.restorepassword

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import butterknife.BindView
import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.screen.core.clientErrorRange
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.utils.TextValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RestorePasswordController(bundle: Bundle) : BaseController(bundle) {

    /**
     * Falls back to an empty string when the bundle has no KEY_EMAIL entry, which leaves the field
     * blank.
     */
    private val email = args.getString(KEY_EMAIL, "")

    @BindView(R.id.loadingView) lateinit var loadingView: View
    @BindView(R.id.tilEmail) lateinit var tilEmail: TextInputLayout
    @BindView(R.id.btnRestore) lateinit var btnRestore: View
    @BindView(R.id.etEmail) lateinit var etEmail: TextInputEditText
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var resetPasswordUseCase: ResetPasswordUseCase

    /**
     * Puts the email under KEY_EMAIL, the key the email field above reads back.
     */
    constructor(email: String) : this(
        BundleBuilder()
            .putString(KEY_EMAIL, email)
            .build()
    )


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_restore_password, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Runs before the listeners are set up. resetPassword later reads the lateinit @Inject
        // fields, and reading them throws if they were never assigned.
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener {
            router.handleBack()
        }

        etEmail.setText(email)
        btnRestore.setOnClickListener {
            resetPassword()
        }
    }

    private fun resetPassword() {
        val emailTxt = etEmail.text.toString().replace(" ", "")
        val body = ResetPasswordBody(emailTxt)

        // On invalid input, validateEmail has already put an error on tilEmail, so no request is
        // sent.
        if (!validateEmail(body)) return

        resetPasswordUseCase.execute(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(Timber::e)
            .doOnSubscribe {
                // Runs when subscribe is called from the click handler, before the request starts,
                // so the keyboard closes and loading begins straight away.
                hideKeyboard()
                updateLoadingView(true)
            }
            .subscribe(
                { response ->
                    updateLoadingView(false)
                    // Any 2xx code counts as success. A failing code inside clientErrorRange gets
                    // the no-email message, and every other failing code gets the generic error.
                    if (response.isSuccessful) {
                        showSnackbar(resourceManager.getString(R.string.reset_password_success))
                    } else if (clientErrorRange.contains(response.code())) {
                        showSnackbar(resourceManager.getString(R.string.reset_password_error_no_email))
                    } else {
                        showSnackbar(resourceManager.getString(R.string.reset_password_error))
                    }
                },
                {
                    // A stream error, such as a network failure, ends the loading state and shows
                    // the generic message. doOnError above has already logged it with Timber.
                    updateLoadingView(false)
                    showSnackbar(resourceManager.getString(R.string.reset_password_error))
                }
            ).bind()
    }

    private fun showSnackbar(text: String) {
        // If the controller has no view at that moment, nothing is shown.
        view?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Changes only the alpha of loadingView: it fades to 1 or to 0 over 200 ms. btnRestore is
     * hidden or shown through ViewUtils.
     */
    private fun updateLoadingView(loading: Boolean) {
        if (loading) {
            ViewUtils.hide(btnRestore)
            loadingView.animate().alpha(1f).setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        } else {
            ViewUtils.show(btnRestore)
            loadingView.animate().alpha(0f).setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    /**
     * Returns true only when the email is non-empty and TextValidator accepts it. Otherwise it
     * sets the matching error on tilEmail. The empty check runs first, so blank input gets the
     * required-field message and never the invalid-email one.
     */
    private fun validateEmail(body: ResetPasswordBody): Boolean {
        var result = false
        when {
            body.email.isEmpty() -> tilEmail.setError(resourceManager.getString(R.string.error_required_field))
            // Checks the space-stripped field text, which matches body.email because both are
            // built the same way.
            !TextValidator.isValidEmail(etEmail.text.toString().replace(" ", "")) ->
                tilEmail.setError(resourceManager.getString(R.string.error_invalid_email))
            else -> result = true
        }
        return result
    }

    companion object {
        /**
         * The bundle key shared by the secondary constructor and the email field.
         */
        const val KEY_EMAIL = "RestorePasswordController.email"
    }
}
