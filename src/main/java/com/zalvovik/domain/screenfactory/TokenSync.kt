/*
 * Registers the Firebase token with the API together with the user token, once for each new
 * Firebase token. getTokens pairs the latest Firebase and user tokens, drops blank or already-sent
 * Firebase tokens, removes repeats and debounces the result. syncTokens registers each pair,
 * stores the Firebase token as sent and tracks the registration. Pairs are ordered as Firebase
 * token first, then user token.
 */
package com.zalvovik.domain.screenfactory

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.screen.core.rx.Navigator
import com.zalvovik.utils.reactive.combineLatestToPair
import com.zalvovik.utils.reactive.filterSome
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TokenSync(
    private val userRepository: AuthRepository,
    private val appPreferences: AppPreferences,
    private val apiService: CloudApi,
    private val schedulerProvider: Navigator,
    private val analyticsService: AnalyticsTracker
) {

    fun syncTokens(): Observable<Pair<String, String>> {
        return getTokens()
            .switchMapSingle { tokens ->
                val complete = {
                    Timber.tag("token").d("send token complete")
                }
                // onErrorComplete swallows API failures, so the pair still goes on and is marked
                // as sent even when the call failed.
                apiService.addFuserToken(tokens.first, "android")
                    .doOnComplete(complete)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .toSingleDefault(tokens)
            }
            .doOnNext {
                // Saving it makes the filter in getTokens skip this token on later emissions.
                appPreferences.sentPushToken = it.first
                analyticsService.trackPushRegistration(it.second, it.first)
            }
    }

    fun getTokens(): Observable<Pair<String, String>> {
        val firebaseToken = appPreferences.observeFirebaseToken()
        val fuserToken = userRepository.observeToken().filterSome()
        // combineLatest emits only after both streams have emitted at least once.
        return combineLatestToPair(firebaseToken, fuserToken)
            // Only both tokens present and a push token that was not sent yet
            .filter { (firebaseToken, fuserToken) ->
                firebaseToken.isNotBlank() && fuserToken.isNotBlank() &&
                    firebaseToken != appPreferences.sentPushToken
            }
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS, schedulerProvider.computationScheduler())
            .doOnNext {
                Timber.tag("token")
                    .d("getTokens token:${it.first} fuser:${it.second}")
            }
            .subscribeOn(Schedulers.io())
    }
}
