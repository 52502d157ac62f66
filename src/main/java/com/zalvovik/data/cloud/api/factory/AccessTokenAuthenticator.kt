/*
 * Answers OkHttp 401 challenges by retrying the request with a fresh bearer token from a
 * TokenProvider. The token is read before locking and compared with the token read inside the
 * lock. Only the first thread to find them equal asks for a refresh and blocks until a different
 * token is emitted. Threads that queued behind it reuse the new token. Requests without an
 * Authorization header, or marked with the ignore-failures header, get no retry.
 */
package com.zalvovik.data.cloud.api.factory

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(private val tokenProvider: TokenProvider) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Captured before the lock so it reflects the token the failing thread saw, not one saved
        // while it waited.
        val originalToken = getAccessToken()
        synchronized(this) {
            val originalRequest = response.request()

            // Returning null makes OkHttp give up and deliver the 401 response to the caller.
            if (!hasAuthorizationHeader(originalRequest) || isIgnoringFailures(originalRequest)) {
                return null
            }

            /* synchronized block allows one thread to fetch an access token when most of them have
             * unauthorized requests. The threads that captured the token before new one was saved
             * should step aside and reexecute requests with the received token */
            val currentToken = getAccessToken()
            // For example, threads A and B both fail with "t1". A refreshes and gets "t2". B then
            // reads "t2", which differs from its "t1", so it retries without a second refresh.
            val accessToken = if (originalToken == currentToken) {
                refreshAccessToken(currentToken)
            } else {
                currentToken
            }

            // The ignore-failures marker is stripped, so it never reaches the server on the retry.
            return originalRequest
                .newBuilder()
                .let { withoutAuthFailuresHeader(it) }
                .let { withBearerToken(it, accessToken) }
                .build()
        }
    }

    private fun hasAuthorizationHeader(request: Request) =
        request.header("Authorization") != null

    private fun withBearerToken(builder: Request.Builder, token: String): Request.Builder =
        builder.removeHeader("Authorization")
            .addHeader("Authorization", "Bearer $token")

    private fun isIgnoringFailures(request: Request): Boolean =
        request.header(HEADER_AUTHENTICATOR_IGNORE_FAILURES) == "true"

    private fun withoutAuthFailuresHeader(builder: Request.Builder): Request.Builder =
        builder.removeHeader(HEADER_AUTHENTICATOR_IGNORE_FAILURES)

    /**
     * Blocks the OkHttp thread until the provider has emitted a token, and it waits indefinitely
     * if no token was ever saved.
     */
    private fun getAccessToken(): String = tokenProvider.observeAccessToken().blockingFirst()

    private fun refreshAccessToken(currentToken: String): String {
        tokenProvider.requestTokenUpdate()
        // Skips the replayed stale token and blocks until a different one is emitted.
        return tokenProvider.observeAccessToken()
            .filter(TokenChangedPredicate(currentToken))
            .blockingFirst()
    }

    companion object {
        private const val HEADER_AUTHENTICATOR_IGNORE_FAILURES = "AccessTokenAuthenticator.IgnoreFailures"
    }
}
