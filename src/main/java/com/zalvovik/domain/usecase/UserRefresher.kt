/*
 * Fetches the current user from the cloud API and stores it as a logged-in session.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.screen.core.rx.EmptySubscriber
import io.reactivex.schedulers.Schedulers

class UserRefresher(
    private val apiService: CloudApi,
    private val userRepository: AuthRepository
) {

    fun refreshUser() {
        // Fire-and-forget: the call runs on the io scheduler and no subscription is returned, so
        // callers cannot wait for or cancel it. The session is updated only on success.
        apiService.getCurrentUser()
            .map { it.user }
            .doOnSuccess { userRepository.setAuthState(UserSession.LoggedIn(it)) }
            .subscribeOn(Schedulers.io())
            .subscribe(EmptySubscriber())
    }
}
