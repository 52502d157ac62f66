/*
 * Gives callers a fuser id as a Single. It answers at once from the stored auth token when there
 * is one. Otherwise it asks the cloud API and saves the returned id as an anonymous session.
 */
package com.zalvovik.domain.auth

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import io.reactivex.Single

class FuserRepository(
        private val api: CloudApi,
        private val userPrefs: AppPreferences2,
        private val appPreferences: AppPreferences,
        private val analytics: AnalyticsTracker,
        private val performanceTracer: PerformanceTraces
) {

    /**
     * The stored fuser id wins; without one a new fuser is fetched (v1/fuser) and kept as an
     * anonymous session.
     */
    fun fetchFuserId(): Single<String> {
        val localFuser = userPrefs.getAuthToken()
        // Null and empty both count as missing, so an empty stored token still leads to a network
        // request.
        if (!localFuser.isNullOrEmpty()) return Single.just(localFuser)
        // The id is saved only after the request succeeds, so a failed request leaves preferences
        // unchanged and errors the Single.
        return api.getFuser()
                .map { it.fuser.id }
                .doOnSuccess { userPrefs.setAuthCredentials(UserSession.Anonymous(it)) }
    }
}
