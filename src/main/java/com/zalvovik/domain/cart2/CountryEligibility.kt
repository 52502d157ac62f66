package com.zalvovik.domain.cart2

import com.zalvovik.domain.model.country.isGermany
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.utils.reactive.combineLatestToTriple
import io.reactivex.Observable

class CountryEligibility(
    private val remoteConfigRepository: SettingsRepository2,
    private val userPreferences: SessionStore
) {

    /**
     * Germany is always required; either the remote flag or in-store mode is enough. Recomputed
     * when any of the three changes.
     */
    fun observeEligibility(): Observable<Boolean> = combineLatestToTriple(
        userPreferences.observeCountry(),
        userPreferences.observeInStoreModeEnabledManually(),
        remoteConfigRepository.observeEnabled()
    ).map { (country, inStoreMode, enabled) ->
        (enabled || inStoreMode) && country.isGermany()
    }
}
