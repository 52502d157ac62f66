/*
 * Runs Google sign-in from a Conductor controller and hands the ID token to onSuccess. signIn
 * creates and connects one GoogleApiClient per helper, ties its disconnection to the controller's
 * destruction, and starts the sign-in activity. The host must pass the activity result to
 * handleSignInActivityResult, whose inner handler invokes the callbacks.
 */
package com.zalvovik.utils.auth

import android.content.Intent
import timber.log.Timber
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient

class GoogleLoginHelper(private val onError: () -> Unit,
                        private val onSuccess: (String) -> Unit
) {

    /**
     * Null until the first signIn, and again after the controller that created it is destroyed.
     */
    private var googleApiClient: GoogleApiClient? = null

    fun signIn(controller: Controller) {
        controller.applicationContext?.let {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GOOGLE_CLIENT_ID)
                .requestEmail()
                .build()

            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(it)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build()

                googleApiClient?.connect()

                // The local copy lets the listener disconnect exactly this client, and clear the
                // field only if no newer client has replaced it.
                val client = googleApiClient
                controller.addLifecycleListener(object : Controller.LifecycleListener() {
                    override fun postDestroy(controller: Controller) {
                        client?.disconnect()
                        if (googleApiClient === client) {
                            googleApiClient = null
                        }
                    }
                })
            }

            // Sign-out runs only on a connected client; since connect() is asynchronous, a client
            // still connecting skips it.
            if (googleApiClient != null && googleApiClient?.isConnected() ?: false) {
                Auth.GoogleSignInApi.signOut(googleApiClient)
            }

            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
            controller.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun handleSignInActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and null data are ignored, so every result the controller receives
        // can be passed here.
        if (requestCode == RC_SIGN_IN && data != null) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            val googleSignInResult = GoogleSignInResultHandler()
            googleSignInResult.handleSignInResult(result)

            Timber.w("Google signin success: " + result.isSuccess())

            // The callbacks have already fired in the handler, so this branch only logs. A failed
            // result calls neither onSuccess nor onError.
            if (result.isSuccess()) {
                val acct = result.signInAccount
                var authCode = acct?.serverAuthCode.orEmpty()
                Timber.w("Server auth code present: " + authCode.isNotEmpty())
            } else {
                val status = result.status
                Timber.w("Error status:  " + status.getStatusMessage())
            }
        }
    }

    /**
     * Inner so it can reach the outer onError and onSuccess.
     */
    private inner class GoogleSignInResultHandler {

        fun handleSignInResult(signInResult: GoogleSignInResult) {
            if (!signInResult.isSuccess()) {
                return
            }

            val token = signInResult.signInAccount?.idToken.orEmpty()
            if (token.isBlank()) {
                onError.invoke()
            } else {
                Timber.d("Google login onSuccess")
                onSuccess.invoke(token)
            }
        }
    }

    companion object {
        /**
         * Matched in handleSignInActivityResult, so it must differ from other request codes this
         * controller starts activities with.
         */
        private const val RC_SIGN_IN = 1010
        private const val GOOGLE_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }
}
