/*
 * Exchanges a social provider token for an access token, saves it, then fetches the current user
 * and stores the session. It also tags that user in analytics and sets the Amplitude user id, then
 * syncs the catalog and the user's data in that order. The signup method is recorded only when the
 * whole chain completes.
 */
package com.zalvovik.domain.auth

import com.amplitude.api.Amplitude
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.AccessTokenDto
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.preferences.AppPreferences2
import io.reactivex.Completable
import io.reactivex.Single

class SocialLoginUseCase(
    private val apiService: CloudApi,
    private val userPrefs: AppPreferences2,
    private val tagsAnalytics: UserTagsTracker,
    private val afterAuthStuffUseCase: SyncUserDataUseCase,
    private val loyaltyRepository: CatalogRepository
) {
    fun socialLogin(authType: AuthProvider, socialToken: String): Completable {
        return apiService.socialLogin(authType.key, socialToken)
            .processAuth()
            .doOnComplete { userPrefs.setSignupMethod(authType.normalizedKey) }
    }

    /**
     * The token is saved in doOnSuccess before flatMap subscribes to getCurrentUser, so it is
     * already in preferences when that request starts.
     */
    private fun Single<AccessTokenDto>.processAuth(): Completable = this.map {
        AccessTokenMapper.toDomain(it)
    }.doOnSuccess { userPrefs.setAccessToken(it) }.flatMap { _ ->
        apiService.getCurrentUser().map { it.user }
    }.doOnSuccess {

        userPrefs.setAuthCredentials(UserSession.LoggedIn(user = it))
        tagsAnalytics.setUser(it)
        Amplitude.getInstance().setUserId(it.id)
    }.toCompletable()
        .andThen(loyaltyRepository.syncCatalog())
        .andThen(afterAuthStuffUseCase.sync())


}
