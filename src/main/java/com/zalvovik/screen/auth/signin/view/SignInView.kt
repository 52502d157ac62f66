/*
 * Contract for the sign-in screen: field errors, keyboard hiding, a loading toggle and user
 * messages.
 */
package com.zalvovik.screen.auth.signin.view

import com.zalvovik.screen.core.view.BaseView

interface SignInView : BaseView {
    fun showEmailError(errorText: String)
    fun showPasswordError(errorText: String)
    fun hideKeyboard()
    fun showLoading(loading: Boolean = true)
    fun showMessage(message: String)
}
