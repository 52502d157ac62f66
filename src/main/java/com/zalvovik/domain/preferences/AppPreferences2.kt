/*
 * Persists the app's user, session, personalization and counter values in the shared preferences
 * that BasePreferences supplies, and exposes some of them as Rx streams. Each setter writes
 * through a preferences editor with apply(); setters that have a stream also push the new value to
 * a BehaviorRelay or BehaviorSubject, so current subscribers see the change and later subscribers
 * get the latest value. At construction the stored values are read once on the io scheduler and
 * seeded into those streams. The observe methods hide the subject and deliver on the io scheduler.
 * Auth state is read in a fixed priority of user, then cookie, then neither.
 */
package com.zalvovik.domain.preferences

import android.annotation.SuppressLint
import android.content.Context
import com.zalvovik.data.cache.entity.UserBonusesData
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AccessToken
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.domain.toOptional
import com.zalvovik.utils.storage.AccessTokenPrefs
import com.zalvovik.utils.userprefs.putUser
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

class AppPreferences2(ctx: Context) : BasePreferences(ctx), SessionStore {

    /**
     * Stores the given value under timeStampKey, which getLastSyncTime reads back; null is written
     * as -1.
     */
    override fun setCachedUserId(timestamp: Long?) {
        prefs.edit().putLong(timeStampKey, timestamp ?: -1L).apply()
    }

    /**
     * Returns -1 when nothing has been stored under timeStampKey.
     */
    override fun getLastSyncTime(): Long = prefs.getLong(timeStampKey, -1L)

    private val userCookieKey = prefixKey("fuser")
    private val minTimestampToRateUsKey = prefixKey("minTimestampToRateUs")
    private val rateappDaysThresholdKey = prefixKey("rateAppDaysThreshold")
    private val rateappAppOpenThresholdKey = prefixKey("rateAppOpenThreshold")
    private val signupMethodKey = prefixKey("signupMethod")
    private val personalizationId = prefixKey("personalizationId")
    private val promoCodeDateKey = prefixKey("promoCodeDate")
    private val appAnonymousIdKey = prefixKey("appAnonymousId")
    private val personalizationGenderKey = prefixKey("personalizationGender")

    private val personalizationCountryId = prefixKey("personalizationCountryId")
    private val personalizationCountryName = prefixKey("personalizationCountryName")
    private val personalizationCountryPhoneRegexKey = prefixKey("personalizationCountryPhoneRegex")
    private val personalizationCountryZipRegexKey = prefixKey("personalizationCountryZipRegex")
    private val personalizationCountryZipTemplateKey = prefixKey("personalizationCountryZipTemplate")
    private val personalizationCountryFormTypeKey = prefixKey("personalizationCountryFormType")
    private val personalizationCountryFlagUrlKey = prefixKey("personalizationCountryFlagUrl")
    private val personalizationCountryPhoneCodeKey = prefixKey("personalizationCountryPhoneCode")
    private val personalizationCountryLanguage = prefixKey("personalizationCountryLanguage")
    private val currencyKeyPrefKey = prefixKey("personalizationCurrencyKey")
    private val personalizationCurrencyName = prefixKey("personalizationCurrencyName")

    /**
     * Unlike the keys around it, this one is not passed through prefixKey, so it is stored under
     * the bare name.
     */
    private val defaultLocalStoreIdKey = "defaultLocalStoreId"
    private val startTimeForFeedKey = prefixKey("startTimeForFeed")
    private val totalOrdersKey = prefixKey("totalOrdersKey")
    private val totalTransactionsKey = prefixKey("totalTransactionsKey")
    private val statisticsSentTimeKey = prefixKey("statisticsSentTimeKey")
    private val totalSessions = prefixKey("totalSessionsKey")
    private val currentSessionStart = prefixKey("currentSessionStartKey")
    private val lastSessionUpdate = prefixKey("lastSessionUpdate")
    private val totalSessionsDuration = prefixKey("totalSessionsDurationKey")
    private val developerModeEnableKey = prefixKey("developerModeEnableKey")
    private val versionKey = prefixKey("versionKey")
    private val numericUserIdKey = prefixKey("numericUserId")
    private val userBonusesBalanceKey = prefixKey("userBonusesBalanceKey")
    private val userBonusesTotalPointsGotKey = prefixKey("userBonusesTotalPointsGotKey")
    private val userBonusesTotalProductsBoughtKey =
        prefixKey("userBonusesTotalProductsBoughtKey")
    private val mainScreenOpenKey = prefixKey("mainScreenOpenKey")
    private val sendInstallDateKey = prefixKey("sendInstallDateKey")
    private val timeStampKey = prefixKey("timeStampKey")
    private val isFirstTimePointsTreasureDialogShown = prefixKey(
        "isFirstTimePointsTreasureDialogShown"
    )
    private val lootboxStartTimeKey = prefixKey("LootboxStartTimeKey")
    private val isInStoreModeEnabledManually =
        prefixKey("IsInStoreModeEnabledManually")

    /**
     * These streams have no starting value, except developerModeSubject, which starts at false. A
     * subscriber who arrives before emitInitialValues finishes gets nothing yet, or false from
     * developerModeSubject, until the stored value is pushed.
     */
    private val authStateRelay: BehaviorRelay<UserSession> = BehaviorRelay.create()
    private val inStoreModeRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val genderSubject: BehaviorSubject<Gender> = BehaviorSubject.create()
    private val developerModeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val userCountrySubject: BehaviorSubject<CountryItem> = BehaviorSubject.create()
    private val userCurrencySubject: BehaviorSubject<CurrencyItem> = BehaviorSubject.create()
    private val localStoreIdSubject: BehaviorSubject<Optional<String>> = BehaviorSubject.create()
    private val userBonusesSubject: BehaviorSubject<Optional<UserBonusesData>> = BehaviorSubject.create()
    private val experimentsSubject: BehaviorSubject<Map<String, String>> = BehaviorSubject.create()

    private var lastValue: String = ""

    // Runs after all keys and subjects above are initialized
    init {
        // Runs from the init block, so it needs every key and stream field declared above it to be
        // set already.
        emitInitialValues()
    }

    @SuppressLint("CheckResult")
    private fun emitInitialValues() {
        // Reads every seeded value on the io scheduler so construction does not wait on disk
        // reads. The NoOpConsumer swallows any error that a read throws, and the streams seeded
        // after it stay empty.
        Completable.fromRunnable(
            Runnable {
                authStateRelay.accept(getAuthCredentials())
                inStoreModeRelay.accept(isInStoreModeEnabledManually())
                genderSubject.onNext(getPersonalizationGender())
                userCurrencySubject.onNext(getCurrency())
                userCountrySubject.onNext(getCountry())
                localStoreIdSubject.onNext(getLocalStoreId().toOptional())
                developerModeSubject.onNext(getBoolean2(developerModeEnableKey, false))
                val bonuses = getUserBonuses()
                // A missing bonus record is wrapped as Optional.None, so the stream always has a
                // value to emit.
                userBonusesSubject.onNext(
                    if (bonuses == null) Optional.None else Optional.Some(bonuses)
                )
            }
        ).subscribeOn(Schedulers.io()).subscribe(NoOpAction.instance, NoOpConsumer.instance)
    }

    /**
     * Genders are stored as strings: MALE as the empty string, FEMALE as "woman", UNKNOWN as
     * "none". With notify false, only the stored value changes and genderSubject keeps its old
     * value.
     */
    override fun setPersonalizationGender(gender: Gender, notify: Boolean) {
        prefs.edit()
            .putString(
                personalizationGenderKey,
                when (gender) {
                    Gender.MALE -> ""
                    Gender.FEMALE -> "woman"
                    Gender.UNKNOWN -> "none"
                }
            )
            .apply()
        if (notify) genderSubject.onNext(gender)
    }

    override fun getPersonalizationGender(): Gender {
        // A missing key reads as "none". Any string other than the empty string or "woman" maps to
        // UNKNOWN.
        return when (prefs.getString(personalizationGenderKey, "none")) {
            "" -> Gender.MALE
            "woman" -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    override fun setCountry(country: CountryItem) {
        // All country fields go into one editor and one apply(). A null flag is stored as the
        // empty string.
        prefs.edit()
            .putString(personalizationCountryName, country.name)
            .putString(personalizationCountryFlagUrlKey, country.flag ?: "")
            .putString(personalizationCountryId, country.id)
            .putString(personalizationCountryPhoneCodeKey, country.phoneCode)
            .putString(personalizationCountryPhoneRegexKey, country.phoneRegex)
            .putString(personalizationCountryZipRegexKey, country.zipRegex)
            .putString(personalizationCountryZipTemplateKey, country.zipTemplate)
            .putInt(personalizationCountryFormTypeKey, country.addressFormType)
            .putString(personalizationCountryLanguage, country.language)
            .apply()
        userCountrySubject.onNext(country)
    }

    override fun setCurrency(currency: CurrencyItem) {
        prefs.edit()
            .putString(currencyKeyPrefKey, currency.key)
            .putString(personalizationCurrencyName, currency.name)
            .apply()
        userCurrencySubject.onNext(currency)
    }

    /**
     * A null storeId is both stored and emitted, so observers get an empty Optional.
     */
    override fun setLocalStoreId(storeId: String?) {
        prefs.edit().putString(defaultLocalStoreIdKey, storeId).apply()
        localStoreIdSubject.onNext(storeId.toOptional())
    }

    override fun getLocalStoreId() = getString2(defaultLocalStoreIdKey)

    /**
     * Returns -1 when no timestamp has been set.
     */
    fun getMinTimestampToRateUs(): Long = prefs.getLong(minTimestampToRateUsKey, -1)

    fun setMinTimestampToRateUs(timestampMillis: Long) {
        prefs.edit().putLong(minTimestampToRateUsKey, timestampMillis).apply()
    }

    override fun isLoggedIn(): Boolean {
        // Login is judged only by the personalizationId entry, not by the stored user; a null or
        // empty id both count as logged out.
        return !prefs.getString(personalizationId, null)
            .isNullOrEmpty()
    }

    fun setPersonalizationId(id: String?) {
        prefs.edit().putString(personalizationId, id).apply()
    }

    override fun setAccessToken(token: AccessToken) {
        AccessTokenPrefs.saveToken(token, prefs)
    }

    override fun clearAuthToken() {
        AccessTokenPrefs.clearToken(prefs)
    }

    override fun getAccessToken(): Optional<AccessToken> {
        return AccessTokenPrefs.loadToken(prefs)
    }

    override fun getAuthToken(): String? = prefs.getString(userCookieKey, null)

    /**
     * Does nothing when the cookie is unchanged. A different cookie resets the stored gender to
     * UNKNOWN before it is saved, using the default for notify, so changing from cookie "a" to "b"
     * clears the gender.
     */
    private fun updateUserCookie(fuser: String?) {
        if (fuser == getAuthToken()) return
        setPersonalizationGender(Gender.UNKNOWN)
        prefs.edit().putString(userCookieKey, fuser).apply()
    }

    /**
     * Writes the user's fields through putUser and the numeric id through setNumericUserId. If the
     * user carries a non-empty fuser, updateUserCookie runs again; it is a no-op when that cookie
     * is already stored.
     */
    private fun updateUser(user: User?) {
        val editor = prefs.edit()
        if (user != null) {
            user.putUser(editor)
            setNumericUserId(user.numericalUserId)
            editor.apply()
            if (!user.fuser.isNullOrEmpty()) updateUserCookie(user.fuser)
        } else {
            com.zalvovik.utils.userprefs.clearUser(editor)
            setNumericUserId(null)
        }
    }

    override fun getUser(): User? {
        return com.zalvovik.utils.userprefs.getUser(prefs)
    }

    override fun observeAuthCredentials(): Observable<UserSession> {
        return authStateRelay
    }

    /**
     * A stored user wins even when a cookie is also present. Cookie "x" with no user gives
     * Anonymous("x"), and neither gives LoggedOut.
     */
    override fun getAuthCredentials(): UserSession {
        val userCookie = getAuthToken()
        val user = getUser()

        return when {
            user != null -> UserSession.LoggedIn(user)
            userCookie != null -> UserSession.Anonymous(userCookie)
            else -> UserSession.LoggedOut
        }
    }

    /**
     * The cookie is updated before the user, and the relay is notified last, after both writes
     * have been queued.
     */
    override fun setAuthCredentials(value: UserSession) {
        updateUserCookie(value.fuser)
        updateUser(value.user)

        authStateRelay.accept(value)
    }

    /**
     * hide() stops callers from casting the result back to the subject and pushing values.
     * observeOn delivers every emission on the io scheduler, whichever thread called the setter.
     */
    override fun observePersonalizationGender(): Observable<Gender> {
        return genderSubject
            .hide()
            .observeOn(Schedulers.io())
    }

    override fun observeCountry(): Observable<CountryItem> {
        return userCountrySubject
            .hide()
            .observeOn(Schedulers.io())
    }

    override fun observeCurrency(): Observable<CurrencyItem> {
        return userCurrencySubject
            .hide()
            .observeOn(Schedulers.io())
    }

    override fun observeLocalStoreId(): Observable<Optional<String>> {
        return localStoreIdSubject
            .hide()
            .observeOn(Schedulers.io())
    }

    override fun observeUserBonuses(): Observable<Optional<UserBonusesData>> {
        return userBonusesSubject
            .hide()
            .observeOn(Schedulers.io())
    }

    override fun getCountry(): CountryItem {
        // Builds the item from stored fields. fips is always empty, a missing form type defaults
        // to 1, and every other missing string defaults to empty.
        return CountryItem(
            id = prefs.getString(personalizationCountryId, ""),
            name = prefs.getString(personalizationCountryName, ""),
            fips = "",
            phoneCode = prefs.getString(personalizationCountryPhoneCodeKey, ""),
            phoneRegex = prefs.getString(personalizationCountryPhoneRegexKey, ""),
            zipRegex = prefs.getString(personalizationCountryZipRegexKey, ""),
            zipTemplate = prefs.getString(personalizationCountryZipTemplateKey, ""),
            flag = prefs.getString(personalizationCountryFlagUrlKey, ""),
            addressFormType = prefs.getInt(personalizationCountryFormTypeKey, 1),
            language = prefs.getString(personalizationCountryLanguage, "")
        )
    }

    override fun getCurrency(): CurrencyItem {
        val currency = CurrencyItem(
            getCurrencyKey(), getCurrencyName()
        )

        // A blank stored key, for example never set or only spaces, returns CurrencyItem.EURO and
        // ignores any stored name.
        return if (currency.key.isBlank()) {
            CurrencyItem.EURO
        } else {
            currency
        }
    }

    private fun getCurrencyKey(): String {
        return prefs.getString(currencyKeyPrefKey, "")
    }

    private fun getCurrencyName(): String {
        return prefs.getString(personalizationCurrencyName, "")
    }

    /* ------------------- Rate us ------------------ */

    fun setRateAppDaysThreshold(days: Int) {
        prefs.edit().putInt(rateappDaysThresholdKey, days).apply()
    }

    fun setRateAppOpenThreshold(openCount: Int) {
        prefs.edit().putInt(rateappAppOpenThresholdKey, openCount).apply()
    }

    override fun getSignupMethod(): String {
        return prefs.getString(signupMethodKey, "")
    }

    override fun setSignupMethod(method: String) {
        prefs.edit().putString(signupMethodKey, method).apply()
    }

    /**
     * Persists the flag and pushes it to developerModeSubject, so observers switch without reading
     * preferences again.
     */
    fun enableDeveloperMode() {
        prefs.edit().putBoolean(developerModeEnableKey, true).apply()
        developerModeSubject.onNext(true)
    }

    fun disableDeveloperMode() {
        prefs.edit().putBoolean(developerModeEnableKey, false).apply()
        developerModeSubject.onNext(false)
    }

    fun isDeveloperModeEnabled(): Boolean {
        return prefs.getBoolean(developerModeEnableKey, false)
    }

    /**
     * Prefixes the given key first, so callers pass the bare name.
     */
    fun hasKey(key: String): Boolean {
        return prefs.contains(prefixKey(key))
    }

    /**
     * Writes a start time only for keys that have none yet, so calling it again keeps existing
     * values. The two period keys are stored unprefixed with 0, and the feed key is prefixed and
     * set to now.
     */
    override fun resetTimePeriods() {
        putTimeIfAbsent("extraTenTimePeriod")
        putTimeIfAbsent("oneHourTimePeriod")
        putTimeIfAbsent(startTimeForFeedKey, DateTime.now())
    }

    /**
     * Reads lootboxStartTimeKey, the key setLastSyncTime writes, and maps the -1 default to null.
     */
    override fun getCachedUserId(): Long? {
        val value = prefs.getLong(lootboxStartTimeKey, -1L)
        return if (value == -1L) null else value
    }

    override fun setLastSyncTime(startTime: Long) {
        prefs.edit().putLong(lootboxStartTimeKey, startTime).apply()
    }

    override fun getExpiryMillis(): Long {
        // When no feed start time is stored, this seeds the time periods and returns the current
        // time. Example: on a first call, resetTimePeriods stores now, and the method returns a
        // fresh DateTime.now() millis.
        var startTime = prefs.getLong(startTimeForFeedKey, -1)
        if (startTime == -1L) resetTimePeriods()
        if (startTime == -1L) startTime = DateTime.now().millis
        return startTime
    }

    /**
     * Reads totalOrdersKey, the key that setRateUsCount writes.
     */
    override fun getOnboardingStep(): Int? = getInt2(totalOrdersKey)

    override fun setRateUsCount(count: Int) {
        prefs.edit().putInt(totalOrdersKey, count).apply()
    }

    /**
     * Writes totalTransactionsKey, which getScreenFlowCount reads, defaulting to 0.
     */
    override fun setOnboardingStep(count: Int) {
        prefs.edit().putInt(totalTransactionsKey, count).apply()
    }

    override fun getScreenFlowCount(): Int {
        return getInt2(totalTransactionsKey) ?: 0
    }

    /**
     * Headers are kept only in memory; nothing is persisted, so the subject is empty after each
     * new instance.
     */
    override fun setHeaders(experiments: Map<String, String>) {
        experimentsSubject.onNext(experiments)
    }

    override fun observeHeaders(): Observable<Map<String, String>> {
        // Unlike the other observe methods, this returns the subject without hide().
        return experimentsSubject.observeOn(Schedulers.io())
    }

    /**
     * Reads the subject's current value when subscribed and emits it once; it emits an empty map
     * if no headers were set.
     */
    override fun getExperiments(): Observable<Map<String, String>> =
        Observable.fromCallable { experimentsSubject.value ?: emptyMap() }

    override fun incrementBasketOpenCount() {
        // Counts from 0 under an unprefixed key, so the first call stores 1.
        val openNum = prefs.getLong("extraTenFrequencyOfBasketOpening", 0) + 1
        timber.log.Timber.d("incrementBasketOpen $openNum")
        prefs.edit().putLong("extraTenFrequencyOfBasketOpening", openNum).apply()
    }

    override fun incrementProductOpenCount() {
        val openNum = prefs.getLong("oneHourFrequencyOfProductCardOpening", 0) + 1
        timber.log.Timber.d("incrementProductOpenCount $openNum")
        prefs.edit().putLong("oneHourFrequencyOfProductCardOpening", openNum).apply()
    }

    override fun setRateUsDisplay(shown: Boolean) {
        timber.log.Timber.d("rate us should be shown: $shown")
        prefs.edit().putBoolean("rateDisplay", shown).apply()
    }

    override fun getTotalSessions() = prefs.getInt(totalSessions, 0)

    /**
     * Reads the current total and writes total plus one; the first call stores 1.
     */
    override fun incrementTotalSessions() {
        prefs.edit().putInt(totalSessions, getTotalSessions() + 1).apply()
    }

    override fun setLastSync(sessionStart: DateTime) {
        prefs.edit().putLong(currentSessionStart, sessionStart.millis).apply()
    }

    override fun getLastSyncDate(): DateTime {
        // If no session start is stored, this returns the current time.
        return DateTime(prefs.getLong(currentSessionStart, DateTime.now().millis))
    }

    override fun setSessionExpiry(lastUpdate: DateTime) {
        prefs.edit().putLong(lastSessionUpdate, lastUpdate.millis).apply()
    }

    override fun getSessionExpiry(): DateTime {
        // If nothing is stored, this returns the epoch, time 0.
        return DateTime(prefs.getLong(lastSessionUpdate, 0))
    }

    /**
     * Writes totalSessionsDuration, which getStepCount reads back, defaulting to 0.
     */
    override fun setAppOpenFrequency(duration: Int) {
        prefs.edit().putInt(totalSessionsDuration, duration).apply()
    }

    override fun getStepCount(): Int {
        return prefs.getInt(totalSessionsDuration, 0)
    }

    override fun getFirstVersion(): String? {
        return prefs.getString(versionKey, null)
    }

    override fun setFirstVersion(version: String) {
        prefs.edit().putString(versionKey, version).apply()
    }

    override fun getNumericUserId(): Int? = getInt2(numericUserIdKey)

    /**
     * Called from updateUser with the user's id, or with null when the user is cleared.
     */
    override fun setNumericUserId(userId: Int?) = putInt2(numericUserIdKey, userId)

    override fun incrementMainScreenOpenCount() {
        prefs.edit().putInt(mainScreenOpenKey, getMainScreenOpenCount() + 1).apply()
    }

    override fun getMainScreenOpenCount(): Int {
        return prefs.getInt(mainScreenOpenKey, 0)
    }

    override fun getUserBonuses(): UserBonusesData? {
        // All three counters must be present; if any read is null, there is no bonus record.
        val balance: Int? = getInt2(userBonusesBalanceKey)
        val totalPointsGot: Int? = getInt2(userBonusesTotalPointsGotKey)
        val totalProductsBought: Int? = getInt2(userBonusesTotalProductsBoughtKey)

        return if (balance == null || totalPointsGot == null || totalProductsBought == null) {
            null
        } else UserBonusesData(balance, totalPointsGot, totalProductsBought)
    }

    /**
     * A null bonuses value writes -1 to all three counters and emits Optional.None.
     */
    override fun setUserBonuses(bonuses: UserBonusesData?) {
        prefs.edit()
            .putInt(userBonusesBalanceKey, bonuses?.balance ?: -1)
            .putInt(userBonusesTotalPointsGotKey, bonuses?.totalPointsGot ?: -1)
            .putInt(userBonusesTotalProductsBoughtKey, bonuses?.totalProductsBought ?: -1)
            .apply()
        userBonusesSubject.onNext(if (bonuses != null) Optional.Some(bonuses) else Optional.None)
    }

    override fun markInstallDateSent() {
        prefs.edit().putBoolean(sendInstallDateKey, true).apply()
    }

    override fun setMainScreenOpenCount(count: Int) {
        prefs.edit().putInt(mainScreenOpenKey, count).apply()
    }

    override fun isInstallDateSent(): Boolean {
        return prefs.getBoolean(sendInstallDateKey, false)
    }

    /**
     * Returns true until markFirstTimePointsTreasureDialogShown stores false; a missing key reads
     * as true.
     */
    override fun isFirstTimePointsTreasureDialogShown(): Boolean {
        return prefs.getBoolean(isFirstTimePointsTreasureDialogShown, true)
    }

    override fun markFirstTimePointsTreasureDialogShown() {
        prefs.edit().putBoolean(isFirstTimePointsTreasureDialogShown, false).apply()
    }

    override fun observeInStoreModeEnabledManually(): Observable<Boolean> {
        return inStoreModeRelay.hide()
            .observeOn(Schedulers.io())
    }

    override fun isInStoreModeEnabledManually() = prefs.getBoolean(isInStoreModeEnabledManually, false)

    /**
     * The relay is notified before the value is persisted.
     */
    override fun setInStoreModeEnabledManually(isEnabled: Boolean) {
        inStoreModeRelay.accept(isEnabled)
        prefs.edit().putBoolean(isInStoreModeEnabledManually, isEnabled).apply()
    }

    /**
     * Checks the given key as passed, without prefixing, and writes 0 when no dateTime is
     * supplied.
     */
    private fun putTimeIfAbsent(key: String, dateTime: DateTime? = null) {
        if (getLong2(key) == null) prefs.edit()
            .putLong(key, dateTime?.millis ?: 0)
            .apply()
    }

    /**
     * Discards every error from the startup read chain; one shared instance is reused.
     */
    private class NoOpConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}

        companion object {
            val instance = NoOpConsumer()
        }
    }

    /**
     * Completion callback for the startup read chain; it does nothing, and a single shared
     * instance serves every subscription.
     */
    private class NoOpAction : Action {
        override fun run() {
            // Do nothing
        }

        companion object {
            val instance = NoOpAction()
        }
    }

    companion object {

    }
}
