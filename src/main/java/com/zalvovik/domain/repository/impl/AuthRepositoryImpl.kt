/*
 * Exposes the session held in SessionStore both as streams and as one-off snapshots. The observe
 * methods take the store's credentials stream and map it through a selector object, except
 * observeAuthState, which passes it as is; each then drops consecutive equal values. The get and
 * is methods read the current credentials once, and setAuthState writes straight to the store.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.toOptional
import io.reactivex.Observable

internal class AuthRepositoryImpl(
        private val userPreferences: SessionStore) : AuthRepository {

    /**
     * distinctUntilChanged compares the selected value, so a credentials change that leaves it
     * equal is not emitted again.
     */
    override fun observeUser(): Observable<Optional<User>> = userPreferences.observeAuthCredentials().map(UserSelector).distinctUntilChanged()

    override fun observeToken(): Observable<Optional<String>> = userPreferences.observeAuthCredentials().map(TokenSelector).distinctUntilChanged()

    override fun observeAuthState(): Observable<UserSession> = userPreferences.observeAuthCredentials().distinctUntilChanged()

    override fun getAuthState(): UserSession = userPreferences.authCredentials

    override fun setAuthState(value: UserSession) = userPreferences.setAuthCredentials(value)

    override fun observeLoggedIn(): Observable<Boolean> = userPreferences.observeAuthCredentials().map(LoggedInSelector).distinctUntilChanged()

    /**
     * The token comes from the fuser field, the same field TokenSelector reads, so getToken and
     * observeToken agree.
     */
    override fun getToken(): Optional<String> = getAuthState().fuser.toOptional()

    override fun getUser(): Optional<User> = getAuthState().user.toOptional()

    /**
     * This is the same subtype test as LoggedInSelector.
     */
    override fun isLoggedIn(): Boolean = getAuthState() is UserSession.LoggedIn
}
