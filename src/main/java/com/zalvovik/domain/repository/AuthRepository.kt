/*
 * Declares access to the login session: synchronous getters for state, user and token, each paired
 * with a stream of its changes.
 */
package com.zalvovik.domain.repository

import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.auth.actions.UserSession
import io.reactivex.Observable

interface AuthRepository {

    fun isLoggedIn(): Boolean

    fun observeLoggedIn(): Observable<Boolean>

    fun setAuthState(state: UserSession)

    fun observeAuthState(): Observable<UserSession>

    fun getAuthState(): UserSession

    /**
     * A missing user or token comes as None, since RxJava streams reject null.
     */
    fun observeUser(): Observable<Optional<User>>

    fun observeToken(): Observable<Optional<String>>

    fun getToken(): Optional<String>

    fun getUser(): Optional<User>
}
