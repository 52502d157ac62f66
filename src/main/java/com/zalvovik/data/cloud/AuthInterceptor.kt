/*
 * Rewrites each request on its client before passing it on. It sets a Bearer Authorization header
 * from the stored access token and a fuser header from the repository's token, each only when that
 * value is present.
 */
package com.zalvovik.data.cloud

import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.SessionStore
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor (
    private val sessionStore: SessionStore,
    private val userRepository: AuthRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
            .cacheControl(CacheControl.FORCE_NETWORK)
        sessionStore.accessToken.get()?.token?.let {
            request.header("Authorization", "Bearer $it")
        }
        userRepository.getToken().get()?.let {
            request.header("fuser", it)
        }
        return chain.proceed(request.build())
    }
}
