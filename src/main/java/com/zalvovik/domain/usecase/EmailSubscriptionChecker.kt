/*
 * Reports whether an email has subscriptions for the signed-in user, as an Optional that is None
 * when no user is stored.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.Optional
import com.zalvovik.domain.repository.AuthRepository
import io.reactivex.Single

class EmailSubscriptionChecker(
    private val apiService: CloudApi,
    private val userRepository: AuthRepository
) {

    fun getEmailSubscriptionStatus(email: String? = null): Single<Optional<Boolean>> {
        // fromCallable defers reading the user until subscription, so each subscriber sees the
        // user stored at that moment.
        return Single.fromCallable { userRepository.getUser() }
            .flatMap { optionalUser ->
                val user = optionalUser.get()
                if (user == null) {
                    Single.just(Optional.None)
                } else {
                    // When no email is given, the user's own email is checked. Some(true) means
                    // the response data list is non-empty.
                    val emailToCheck = email ?: user.email
                    apiService.getEmailSubscriptions(user.fuser, emailToCheck)
                        .map { Optional.Some(it.data.isNotEmpty()) }
                }
            }
    }
}
