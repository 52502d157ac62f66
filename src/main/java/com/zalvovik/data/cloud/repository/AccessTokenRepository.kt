/*
 * Keeps the app's access token current and shares it with the token provider. On creation it seeds
 * the provider from the session store, then handles the provider's update requests. Each request
 * refreshes with the stored refresh token when one is present, or fetches a client_credentials
 * token otherwise. Results go to both the store and the provider, and failures go to an error
 * stream instead of ending the listener.
 */
package com.zalvovik.data.cloud.repository

import android.annotation.SuppressLint
import timber.log.Timber
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.exception.MissingRefreshTokenException
import com.zalvovik.data.cloud.api.factory.BehaviorTokenProvider
import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import com.zalvovik.data.cloud.sources.AccountRemoteSource
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.utils.hasText
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class AccessTokenRepository(
    private val apiService: CloudApi,
    private val userPreferences: SessionStore,
    private val accessTokenStatusGateway: BehaviorTokenProvider
) : AccountRemoteSource {

    /**
     * A BehaviorRelay replays the latest failure to each new subscriber of accountErrors and never
     * terminates, so one failed refresh cannot close this stream.
     */
    private val updateTokenErrorsRelay: BehaviorRelay<Throwable> = BehaviorRelay.create()

    /**
     * The provider is seeded before the update subscription starts, so it already holds any stored
     * token when requests begin to be handled; with no stored token it is left untouched.
     */
    init {
        userPreferences.accessToken.get()?.let { accessToken ->
            accessTokenStatusGateway.saveAccessToken(accessToken.token)
        }

        subscribeToTokenUpdates()
    }

    /**
     * The client_credentials grant needs no refresh token, so it can always be used as the
     * fallback. The new token goes to the provider too, which the authenticator reads.
     */
    override fun getAccount(): Single<AccessToken> {
        return apiService.refreshToken(
            RefreshTokenRequest(
                "client_credentials",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "*"
            )
        ).map(AccessTokenMapper::toDomain)
            .doOnSuccess { accessTokenStatusGateway.saveAccessToken(it.token) }
    }

    /**
     * Unlike getAccount, this does not push the result to the provider; the update pipeline saves
     * it to both the store and the provider.
     */
    override fun updateAccount(currentToken: AccessToken): Single<AccessToken> {
        return apiService.refreshToken(
            RefreshTokenRequest(
                grantType = "refresh_token",
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET",
                scope = "*",
                refreshToken = currentToken.refreshToken
            )
        ).map(AccessTokenMapper::toDomain)
    }

    override fun accountErrors(): Observable<Throwable> = updateTokenErrorsRelay.hide()

    @SuppressLint("CheckResult")
    private fun subscribeToTokenUpdates() {
        accessTokenStatusGateway.observeTokenUpdateRequests()
            .observeOn(Schedulers.io())
            .flatMap {
                // Errors are caught inside flatMap: each failed refresh is sent to the relay and
                // replaced by an empty stream, so the outer subscription keeps serving later
                // requests.
                getAccessTokenOrFallback().toObservable()
                    .doOnError(updateTokenErrorsRelay::accept)
                    .onErrorResumeNext(Observable.empty())
            }
            .doOnNext { userPreferences.setAccessToken(it) }
            .doOnNext { accessTokenStatusGateway.saveAccessToken(it.token) }
            .subscribe(
                {
                    getAccessTokenOrFallback()
                },
                Timber::e
            )
    }

    private fun getAccessTokenOrFallback(): Single<AccessToken> {
        // A stored token whose refresh token passes hasText takes the refresh_token path; with no
        // stored token, or a refresh token that fails hasText, the client_credentials grant is
        // used.
        return if (userPreferences.accessToken.get()?.refreshToken.hasText()) {
            storedAccessToken
        } else {
            getAccount()
        }
    }

    private val storedAccessToken: Single<AccessToken>
        get() = Single.fromCallable(
            Callable {
                // The store is read at subscription time, not when the property is accessed; a
                // missing token fails the Single with MissingRefreshTokenException before any
                // network call.
                userPreferences.accessToken.get()
                    ?: throw MissingRefreshTokenException()
            }
        ).subscribeOn(Schedulers.io())
            .flatMap(::updateAccount)

    companion object
}
