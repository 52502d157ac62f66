/*
 * Keeps experiment key-value pairs in a synchronized map and answers feature checks by comparing
 * single keys against fixed strings, so a missing key reads as false. Construction subscribes to
 * auth state. Each logged-in emission fetches experiments, and the result is merged into the map
 * and passed to userPrefs.setHeaders. updateExperiments instead replaces the whole map. sync only
 * triggers userPrefs.getExperiments and discards both its values and its errors.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import com.zalvovik.domain.model.common.OnboardingStep
import com.zalvovik.domain.model.common.Color2 as Color
import com.zalvovik.domain.usecase.ExperimentsLoader
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.data.cache.store.PlaceholderCache
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import java.util.Collections

class ExperimentsManager(
        private val remoteConfigRepository: SettingsRepository2,
        private val getExperimentsUseCase: ExperimentsLoader,
        private val userRepository: AuthRepository,
        private val userPrefs: SessionStore,
        private val remoteExperimentsDataStore: PlaceholderCache
) : SettingsRepository {

    private val experiments: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf<String, String>())

    init {
        subscribeToUserLogin()
    }

    fun updateExperiments(newValues: Map<String, String>) {
        // synchronizedMap locks on the map itself, so holding that lock keeps readers such as
        // isReady from seeing the map between clear and putAll.
        synchronized(experiments) {
            experiments.clear()
            experiments.putAll(newValues)
        }
        userPrefs.setHeaders(newValues)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToUserLogin() {
        userRepository.observeAuthState()
                .subscribeOn(Schedulers.io())
                .filter(LoggedInFilter)
                .flatMap {
                    getExperimentsUseCase
                            .fetchExperiments()
                            .toObservable()
                            .flatMap { map -> Observable.fromCallable<Map<String, String>> { map } }
                            .switchIfEmpty(Observable.just(TREE))
                            .onErrorResumeNext(Observable.empty<Map<String, String>>())
                }
                .doOnNext { experiments.putAll(it) }
                .doOnNext(userPrefs::setHeaders)
                .subscribe(IgnoreExperimentsConsumer, ExperimentsErrorLogger)
    }

    override fun sync(): Completable = userPrefs.getExperiments()
            .subscribeOn(Schedulers.io())
            .ignoreElements()
            .onErrorComplete()

    override fun getSettings(): Color = Color.Yellow

    override fun isReady(): Boolean = experiments["onboardingTest3"] == OnboardingStep.ProductsNew.value

    override fun isOnline(): Boolean = experiments["similarProducts"] == "similarEpoch"

    override fun isEnabled(): Boolean = experiments["buyNowTest"] == "buy_now_disabled"

    companion object {

        private val TREE = TreeMap<String, String>()

    }

}
