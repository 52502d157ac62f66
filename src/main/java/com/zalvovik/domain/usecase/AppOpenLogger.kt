/*
 * Posts an app-open event to the backend and then records it in analytics, treating the first open
 * differently from later ones. The step count, user names and routing parameters are read once,
 * when logAppOpen is called, so the returned Completable uses that snapshot even if it is
 * subscribed later. The post runs on the io scheduler and is retried. Any error left after the
 * retries is dropped, so the analytics step still runs after a failed post.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.event.AppEventType
import com.zalvovik.data.cloud.event.MobileAppEventBody
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.di.misc.RoutingParameter
import com.zalvovik.di.misc.RoutingParameterHolder
import com.zalvovik.utils.reactive.retryCompletableWithBackoff
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AppOpenLogger(private val apiService: CloudApi,
                    private val userPreferences: SessionStore,
                    private val analytics: AnalyticsTracker,
                    private val routingParametersContainer: RoutingParameterHolder) {

    fun logAppOpen(): Completable {
        // A frequency below 1 marks the first open, which selects FIRST_APP_OPEN and
        // trackFirstAppOpen instead of APP_OPEN and trackAppOpen.
        val oneTime = userPreferences.stepCount < 1
        val routingParams = routingParametersContainer.get()
        // A missing user sends empty strings for the email and both names rather than failing.
        val email = userPreferences.user?.email ?: ""
        val firstName = userPreferences.user?.firstName ?: ""
        val lastName = userPreferences.user?.lastName ?: ""
        // This is the default locale's language code only, such as "en", with no country part.
        val appLang = Locale.getDefault().getLanguage()
        val eventType = if (oneTime) AppEventType.FIRST_APP_OPEN else AppEventType.APP_OPEN
        val data = MobileAppEventBody(email, firstName, lastName, appLang, eventType)
        // Errors that remain after retryCompletableWithBackoff(3) become completion through
        // onErrorComplete, so this event never fails the caller.
        return apiService.postNotification(data)
                .subscribeOn(Schedulers.io())
                .retryCompletableWithBackoff(3)
                .onErrorComplete()
                .andThen(Completable.fromRunnable {
                    // the app counts as opened "Direct" unless it was started with routing parameters
                    val source = if (routingParams != RoutingParameter.default) "Push Notification" else "Direct"
                    if (oneTime) analytics.trackFirstAppOpen(source, routingParams.extra)
                    else analytics.trackAppOpen(source, routingParams.extra)
                })
    }
}
