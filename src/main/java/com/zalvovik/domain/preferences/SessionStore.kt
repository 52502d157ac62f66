package com.zalvovik.domain.preferences

import com.zalvovik.data.cache.entity.UserBonusesData
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import io.reactivex.Observable
import org.joda.time.DateTime
interface SessionStore {

	// Session
	val isLoggedIn               : Boolean
	val expiryMillis             : Long
	val user                     : User
	fun clearSession()
	fun resetSession()
	fun observeLoggedIn()        : Observable<Boolean>

	// Auth
	val authCredentials          : UserSession
	fun observeAuthCredentials() : Observable<UserSession>
	fun setAuthCredentials(credentials: AccessToken)
	var authToken                : String

	// Device
	var deviceId                 : String

	// Locale
	val localeOption             : Optional<AccessToken>
	fun setUserSession(credentials: UserSession)

	// Headers
	fun observeHeaders()         : Observable<Map<String, String>>
	fun setHeaders(headers: Map<String, String>)

	// Country
	var country                  : CountryItem
	fun observeCountry()         : Observable<CountryItem>

	// Currency
	var currency                 : CurrencyItem
	fun observeCurrency()        : Observable<CurrencyItem>


	var stepCount           : Int
	var screenFlowCount     : Int
	var lastSyncTime        : Long
	val selectedTabIndex    : Int?
	var sessionExpiry        : DateTime
	val lastSyncDate        : DateTime
	fun setLastSync(date          : DateTime)

	/**
	 * Optional signals absence, because RxJava 2 streams cannot emit null.
	 */
	fun observeOptionalDeviceId(): Observable<Optional<String>>

	fun setCacheEntry(value              : UserBonusesData)
	fun observeCacheEntry()              : Observable<Optional<UserBonusesData>>

	fun clearCache()

	var cachedUserId  : Long?

	var rateUsCount  : Int

	fun clearCredentials()
	var sessionId              : String

	val appOpenFrequency  : Int

	val onboardingStep    : Int?

	val personalizationGender        : Gender

	/**
	 * Overrides cannot declare their own default, so isTokenChanged defaults to true for every
	 * implementation.
	 */
	fun setPersonalizationGender(gender: Gender, isTokenChanged: Boolean = true)

	fun observePersonalizationGender() : Observable<Gender>
}
