/*
 * Implements AppPreferences over the shared settings file, with each key prefixed by the package
 * name. Construction starts a task on the io scheduler that publishes the stored Firebase token to
 * a BehaviorSubject and repairs an unreadable environment value. setFirebaseToken writes the token
 * and republishes it, so observeFirebaseToken subscribers get the latest value at once and every
 * later change. Most setters use apply, but the resource-names flag and the environment use
 * commit.
 */
package com.zalvovik.domain.preferences

import android.annotation.SuppressLint
import android.content.Context
import timber.log.Timber
import com.zalvovik.data.cloud.api.BuildEnvironmentResolver
import com.zalvovik.domain.model.Environment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SharedAppPreferences(ctx: Context) :
	BasePreferences(ctx),
	AppPreferences {

	private val firebaseTokenKey          = prefixKey("firebaseToken")
	private val isOnboardingPassedKey     = prefixKey("isOnboardingPassed")
	private val showStringResourceNamesKey= prefixKey("showStringResourceNames")
	private val onboardingVariantKey      = prefixKey("onboardingVariantKey")
	private val feedAbTestGroupKey		  = prefixKey("feedAbTestGroupKey")
	private val sentPushTokenKey		  = prefixKey("sentPushTokenKey")

	override val appLaunchesCountKey	  = prefixKey("appLaunchesCount")
	private val fmEnvironmentKey          = prefixKey("fmEnvironmentKey")
	private val inStoreOnboardingPassedKey = prefixKey("InStoreOnboardingPassedKey")

	/**
	 * Holds the latest token and replays it to new subscribers. Every onNext happens under a lock
	 * on the subject, so the startup emission and setFirebaseToken never emit at the same time.
	 */
	private val firebaseTokenSubject: BehaviorSubject<String> = BehaviorSubject.create()

	init {
		initialize()
	}

	private fun initialize() {

		Completable.fromRunnable {

		synchronized(firebaseTokenSubject) { firebaseTokenSubject.onNext(firebaseToken) }

		// Replace a missing or unknown stored environment with the build's default
		try {
			// valueOf throws IllegalArgumentException both for the empty default and for a stored
			// name that matches no Environment constant.
			Environment.valueOf(prefs.getString(fmEnvironmentKey, ""))
		} catch (e: IllegalArgumentException) {
			prefs.edit()
				.putString(fmEnvironmentKey, BuildEnvironmentResolver.getBuildEnvironment().name)
				.apply()
		}

		}.subscribeOn(Schedulers.io()).subscribe(EmptyCompletableObserver())

	}

	/**
	 * Raises three counters in one edit: the prefixed launch count and two counters stored under
	 * literal keys. For example, stored 4, 10 and 2 become 5, 11 and 3.
	 */
	override fun incrementAppLaunchesCount() {
		val rateUsCount = prefs.getInt(appLaunchesCountKey, 0)
		val sessionsTotal = prefs.getLong("extraTenFrequencyOfAppOpening", 0)
		val oneHourFromLastVisit = prefs.getLong("oneHourFrequencyOfAppOpening", 0)
		val extraTenRateUsCount = rateUsCount + 1
		val sessionsTotalIncr = sessionsTotal + 1L
		val lastVisitOneHour = oneHourFromLastVisit + 1L

		Timber.d("incrementAppLaunchesCount rateUsCount:$extraTenRateUsCount extraTenCount:$sessionsTotalIncr")

		prefs.edit()
			.putInt(appLaunchesCountKey, extraTenRateUsCount)
			.putLong("extraTenFrequencyOfAppOpening", sessionsTotalIncr)
			.putLong("oneHourFrequencyOfAppOpening", lastVisitOneHour)
			.apply()
	}

	override var isShowStringResourceNames: Boolean
		get()      = prefs.getBoolean(showStringResourceNamesKey, false)
		@SuppressLint("ApplySharedPref")
		set(value) { prefs.edit().putBoolean(showStringResourceNamesKey, value).commit() }

	/**
	 * Falls back to the build environment's name when nothing is stored. Any stored name must
	 * match an Environment constant, or valueOf throws.
	 */
	override var fmEnvironment: Environment
		get()      = Environment.valueOf(prefs.getString(fmEnvironmentKey, BuildEnvironmentResolver.getBuildEnvironment().name))
		set(value) { prefs.edit().putString(fmEnvironmentKey, value.name).commit() }

	override var isOnboardingPassed: Boolean
		get()      = prefs.getBoolean(isOnboardingPassedKey, false)
		set(value) = prefs.edit().putBoolean(isOnboardingPassedKey, value).apply()

	val firebaseToken: String
		get()      = prefs.getString(firebaseTokenKey, "")

	override fun setFirebaseToken(value: String) {
		prefs.edit().putString(firebaseTokenKey, value).apply()
		// Reads the token back instead of emitting value. apply updates the in-memory map first,
		// so the read returns the new token.
		synchronized(firebaseTokenSubject) { firebaseTokenSubject.onNext(firebaseToken) }
	}

	override var sentPushToken: String
		get() = prefs.getString(sentPushTokenKey, "")
		set(value) {
			prefs.edit().putString(sentPushTokenKey, value).apply()
		}

	/**
	 * hide stops callers from casting the stream back to the subject and pushing their own values.
	 */
	override fun observeFirebaseToken(): Observable<String> = firebaseTokenSubject.hide()

	override var isInStoreOnboardingPassed: Boolean
		get()      = prefs.getBoolean(inStoreOnboardingPassedKey, false)
		set(value) = prefs.edit().putBoolean(inStoreOnboardingPassedKey, value).apply()

	override var feedAbTestGroup: String?
		get()       = prefs.getString(feedAbTestGroupKey, null)
		set(value)  = prefs.edit().putString(feedAbTestGroupKey, value).apply()


}
