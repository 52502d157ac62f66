/*
 * Wraps Facebook login for a Conductor controller, turning its result into an access token or an
 * error flag. register must run first: it routes the login request code through the controller and
 * creates the callback manager that handleActivityResult uses. The host forwards activity results
 * to handleActivityResult, and unregister detaches the callback.
 */
package com.zalvovik.utils.auth

import android.content.Intent
import timber.log.Timber
import com.bluelinelabs.conductor.Controller
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginHelper(private val onError: (Boolean) -> Unit,
                          private val onSuccess: (String) -> Unit) {

    /**
     * Set only by register, so calling unregister or handleActivityResult earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    fun register(controller: Controller) {
        controller.registerForActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                handleResult(result)
            }

            // Cancel and SDK errors are only logged; neither constructor callback is invoked.
            override fun onCancel() {
                Timber.w("facebook login onCancel: ")
            }

            override fun onError(exception: FacebookException?) {
                Timber.w("facebook login onError:" + exception?.localizedMessage)
            }

            private fun handleResult(result: LoginResult?) {
                val token = result?.accessToken?.token.orEmpty()
                val isGranted = result?.recentlyGrantedPermissions?.contains("email")
                when {
                    // onError(true) means the email permission was not granted or no result
                    // arrived; onError(false) means email was granted but the token is blank.
                    isGranted == null || isGranted.not() -> onError.invoke(true)
                    token.isBlank() -> onError.invoke(false)
                    else -> onSuccess.invoke(token)
                }
            }
        })
    }

    fun logIn(controller: Controller) {
        controller.activity?.let {
            // Logging out first drops any current session before the new request. With no activity
            // attached, nothing happens.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(it, listOf("email"))
        }
    }

    fun unregister() {
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null Intent is dropped without reaching the callback manager.
        if (data != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {


    }
}
