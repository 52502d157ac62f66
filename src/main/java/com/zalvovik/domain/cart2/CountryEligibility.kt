package com.zalvovik.domain.cart2

import com.zalvovik.domain.model.country.isGermany
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.RemoteConfigRepository
import com.zalvovik.utils.reactive.combineToTriple
import io.reactivex.Observable

class CountryEligibility(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userPreferences: SessionStore
) {

    /**
     * Germany is always required; either the remote flag or authorization is enough. Recomputed
     * when any of the three changes.
     */
    fun observeEligibility(): Observable<Boolean> = combineToTriple(
        userPreferences.observeCountry(),
        userPreferences.observeAuthorized(),
        remoteConfigRepository.observeEnabled()
    ).map { (country, validated, enabled) ->
        (enabled || validated) && country.isGermany()
    }
}
