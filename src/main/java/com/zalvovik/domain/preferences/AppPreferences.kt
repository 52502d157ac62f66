/*
 * Declares the app's persisted settings: UI flags, backend environment, onboarding state, launch
 * counting, push token tracking and an A/B group, plus a stream of Firebase token updates.
 */
package com.zalvovik.domain.preferences

import com.zalvovik.domain.model.Environment
import io.reactivex.Observable

interface AppPreferences {

	var isShowStringResourceNames: Boolean

	var fmEnvironment: Environment

	var isOnboardingPassed: Boolean

	fun setFirebaseToken(token: String)

	var isInStoreOnboardingPassed: Boolean

	fun incrementAppLaunchesCount()

	val appLaunchesCountKey: String

	var sentPushToken: String

	var feedAbTestGroup: String?

	fun observeFirebaseToken(): Observable<String>

}
