/*
 * Supplies an access token, reusing the stored one while it is valid and otherwise refreshing it
 * or fetching a new one from the account source. Every successful result, a reused token included,
 * is written back to the session store. A performance trace attribute records whether the network
 * was used.
 */
package com.zalvovik.domain.auth

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.data.cloud.sources.AccountRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.preferences.SessionStore
import io.reactivex.Single
import retrofit2.HttpException
import java.net.UnknownHostException

class AccessTokenUseCase(
        private val cloud: AccountRemoteSource,
        private val userPrefs: SessionStore,
        private val analytics: AnalyticsTracker,
        private val logoutUseCase: LogoutManager,
        private val performanceTracer: PerformanceTraces
) {

    fun getAccessToken(): Single<AccessToken> {
        val localToken = userPrefs.accessToken
        // Set to false whenever any token is stored; the network paths put true on success
        // afterwards.
        if (localToken != Optional.None) {
            performanceTracer.fromStartToFeed.putAttribute("with_network_token", "false")
        }
        return chooseTokenRetrievalMethod(localToken)
                .doOnSuccess { userPrefs.setAccessToken(it) }
    }

    /**
     * Branch order matters: the first branch catches every unexpired stored token, so the logout
     * path only sees expired tokens with a blank refresh token. An expired token with a refresh
     * token but no stored user, or no token at all, falls through to a fresh network fetch.
     */
    private fun chooseTokenRetrievalMethod(localToken: Optional<AccessToken>): Single<AccessToken> = when {
        localToken is Optional.Some && !localToken.value.isExpired() -> Single.just(localToken.value)
        localToken is Optional.Some && localToken.get()?.refreshToken.isNullOrBlank() -> logoutUseCase.buildLogout(false)
                .andThen(getNetworkToken())
        localToken is Optional.Some && localToken.value.isExpired() && userPrefs.user != null -> refreshNetworkToken(localToken.value)
        else -> getNetworkToken()
    }

    private fun refreshNetworkToken(token: AccessToken): Single<AccessToken> {
        return cloud.updateAccount(token).doOnSuccess {
            performanceTracer.fromStartToFeed.putAttribute("with_network_token", "true")
        }
    }

    private fun getNetworkToken(): Single<AccessToken> {
        return cloud.getAccount()
                .doOnSuccess { performanceTracer.fromStartToFeed.putAttribute("with_network_token", "true") }
                .doOnError {
                    when (it) {
                        is HttpException -> analytics.trackRequestFailed(it.code(), "get token")
                        is UnknownHostException -> analytics.trackRequestFailed(0, "get token")
                    }
                }
    }

}
