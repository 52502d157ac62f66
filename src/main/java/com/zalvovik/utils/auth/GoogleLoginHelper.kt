package com.zalvovik.utils.auth

import android.content.Intent
import c.a.a_2
import com.a.a.e
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient

/**
 * onError fires only for a successful result with a blank ID token. A failed result calls neither
 * callback.
 */
class GoogleLoginHelper(private val onError: () -> Unit,
                        private val onSuccess: (String) -> Unit
) {

    private var googleApiClient: GoogleApiClient? = null

    fun signIn(controller: e) {
        // Does nothing when the controller has no application context.
        controller.applicationContext?.let {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.f)
                .a(GOOGLE_CLIENT_ID)
                .b()
                .d()

            // The client is built once and reused by later sign-ins from this helper.
            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(it)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .b()

                googleApiClient?.e()
            }

            if (googleApiClient != null && googleApiClient?.j() ?: false) {
                Auth.GoogleSignInApi.b(googleApiClient)
            }

            val signInIntent = Auth.GoogleSignInApi.a(googleApiClient)
            controller.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun handleSignInActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and null data are ignored.
        if (requestCode == RC_SIGN_IN && data != null) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            val googleSignInResult = GoogleSignInResultHandler()
            googleSignInResult.handleSignInResult(result)

            a_2.c("Google signin success: " + result.c())

            // Both branches only log, because the callbacks were already invoked by the handler
            // above.
            if (result.c()) {
                val acct = result.signInAccount
                var authCode = acct?.serverAuthCode.orEmpty()
                a_2.c("Server auth code present: " + authCode.isNotEmpty())
            } else {
                val status = result.status
                a_2.c("Error status:  " + status.e())
            }
        }
    }

    private inner class GoogleSignInResultHandler {

        fun handleSignInResult(signInResult: GoogleSignInResult) {
            if (!signInResult.c()) {
                return
            }

            val token = signInResult.signInAccount?.idToken.orEmpty()
            if (token.isBlank()) {
                onError.invoke()
            } else {
                a_2.a("Google login onSuccess")
                onSuccess.invoke(token)
            }
        }
    }

    companion object {
        /**
         * handleSignInActivityResult matches results by this code, so it must equal the one passed
         * to startActivityForResult.
         */
        private const val RC_SIGN_IN = 1010
        private const val GOOGLE_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }
}
