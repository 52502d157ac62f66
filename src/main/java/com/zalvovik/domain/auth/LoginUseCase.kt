/*
 * Signs a user in as one Completable chain. Each step starts only after the one before it
 * succeeds, and a failure ends the chain with that error. The access token is saved, the user is
 * fetched and recorded, and then the catalog and the user data are synced in turn.
 */
package com.zalvovik.domain.auth

import com.amplitude.api.Amplitude
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.preferences.AppPreferences2
import io.reactivex.Completable

/**
 * E-mail and password sign-in: the password grant SignUpUseCase also uses, then the same steps as
 * a social login (token stored, current user fetched, session set, catalog and user data synced).
 */
class LoginUseCase(
    private val apiService: CloudApi,
    private val userPrefs: AppPreferences2,
    private val tagsAnalytics: UserTagsTracker,
    private val afterAuthStuffUseCase: SyncUserDataUseCase,
    private val loyaltyRepository: CatalogRepository
) {
    /**
     * The sign-up method is stored only when every step completes, both syncs included, so a
     * failed sync leaves it unset.
     */
    fun login(email: String, password: String): Completable {
        return apiService.login(email, password, "password", "1", "CLIENT_SECRET_PLACEHOLDER").map {
            AccessTokenMapper.toDomain(it)
        }.doOnSuccess { userPrefs.setAccessToken(it) }.flatMap { _ ->
            apiService.getCurrentUser().map { it.user }
        }.doOnSuccess {
            // These run before the syncs start, so the session stays LoggedIn and analytics keep
            // this user even if a sync fails afterwards.
            userPrefs.setAuthCredentials(UserSession.LoggedIn(user = it))
            tagsAnalytics.setUser(it)
            Amplitude.getInstance().setUserId(it.id)
        }.toCompletable()
            .andThen(loyaltyRepository.syncCatalog())
            .andThen(afterAuthStuffUseCase.sync())
            .doOnComplete { userPrefs.setSignupMethod(AuthProvider.EMAIL.normalizedKey) }
    }
}
