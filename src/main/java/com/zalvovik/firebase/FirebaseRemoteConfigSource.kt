/*
 * Reads remote configuration values for the SettingsRepository2 interface and copies two rating
 * thresholds from it into user preferences. Construction starts a background job that applies the
 * XML defaults and seeds the thresholds on first launch. resetSettings fetches and activates
 * remote values, copies the thresholds, then pushes true into a relay. observeEnabled re-reads the
 * in-store flag on each relay event. The getters read the shared remoteConfig synchronously and
 * return whatever value is active or default at call time.
 */
package com.zalvovik.firebase

import com.zalvovik.R
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.SettingsRepository2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirebaseRemoteConfigSource(
    private val userPrefs: AppPreferences2
) : SettingsRepository2 {

    /**
     * Starts at false, so observeEnabled subscribers get one value at once; the Boolean itself is
     * ignored and each emission only triggers a re-read.
     */
    private val synchronizationEventsSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Set at construction; defaults are applied on an IO thread from init.
     */
    @Volatile
    var remoteConfig :FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Runs asynchronously on an IO thread; @Volatile makes the reassigned remoteConfig visible
        // to the threads that call the getters.
        Completable.fromCallable {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaults(R.xml.remote_config_defaults)

            // Заполняем эти значения при первом запуске приложения
            if (!userPrefs.hasKey("rateAppDaysThreshold")) {
                // Seeds 5 days and 4 opens only when no days threshold is stored yet, so values
                // copied from remote config are not overwritten on a later start.
                userPrefs.setRateAppDaysThreshold(5)
                userPrefs.setRateAppOpenThreshold(4)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun resetSettings(): Completable {
        return Completable.create { emitter ->
            val mRemoteConfig = FirebaseRemoteConfig.getInstance()

            mRemoteConfig.setConfigSettings(
                FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false).build()
            )

            /* Если включен режим разработчика, то
                Cache Expiration равна 0, чтобы конфигурация всегда обновлялась из удаленной конфигурации */
            val configSettings = mRemoteConfig.info.configSettings
            // With developer mode turned off just above, this is 3600 seconds, so a fetch within
            // an hour of the last one is served from cache.
            val cacheExpiration: Long = if (configSettings.isDeveloperModeEnabled) {
                0
            } else {
                3600
            }
            mRemoteConfig.fetch(cacheExpiration).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Activates first so the reads below see the fetched values; each Long is
                    // narrowed with toInt.
                    mRemoteConfig.activateFetched()

                    userPrefs.setRateAppDaysThreshold(
                        mRemoteConfig.getLong("rateAppDaysThreshold").toInt())
                    userPrefs.setRateAppOpenThreshold(
                        mRemoteConfig.getLong("rateAppOpenThreshold").toInt())
                }
                // Completes whether or not the fetch succeeded, so the relay update below fires in
                // both cases.
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
            .doOnComplete {
                synchronizationEventsSubject.accept(true)
            }
    }

    override fun isEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("hideFreeShippingBlock")
    }

    override fun readSetting(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getTimestamp(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun hasSetting(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun isDarkMode(): Boolean {
        return remoteConfig.getBoolean("isKlarnaEnabled")
    }

    override fun getToken(): String {
        return remoteConfig.getString("bucketIdFlashDeals")
    }

    override fun getLocale(): String {
        return remoteConfig.getString("bucketIdDealOfHour")
    }

    override fun observeEnabled(): Observable<Boolean> {
        // Each relay event, including the initial false, maps to a fresh read of the in-store
        // flag.
        return synchronizationEventsSubject.map { isInStoreModeEnabled() }
    }

    private fun isInStoreModeEnabled(): Boolean {
        return hasSetting("isInStoreModeEnabled")
    }

    companion object

}
