/*
 * Sends a personalization update to the API, then copies the chosen settings into the session
 * store once the server accepts them. applyPersonalization builds the body, runs the call on the
 * io scheduler and delivers the result on the main thread. Nothing is sent until someone
 * subscribes.
 */
package com.zalvovik.screen.personalization

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.preferences.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PersonalizationManager(
    private val apiService: CloudApi,
    private val userPreferences: SessionStore
) {
    /**
     * applyToAll is passed unchanged to setPersonalizationGender.
     */
    fun applyPersonalization(params: ApplyPersonalizationParams, applyToAll: Boolean): Single<PersonalizationEnvelope> {
        val personalizationBody = buildRequestBody(params)

        return apiService.updatePersonalization(personalizationBody)
            .doOnSuccess(Consumer<PersonalizationEnvelope> {
                // Store the applied settings locally once the server has accepted them
                userPreferences.setPersonalizationGender(params.gender, applyToAll)
                // A null currency or country leaves the stored value untouched. An error result
                // skips doOnSuccess, so nothing is stored.
                params.currency?.let { userPreferences.currency = it }
                params.country?.let { userPreferences.country = it }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildRequestBody(params: ApplyPersonalizationParams): PersonalizationBody {
        // Gender goes to the API as GenderMapper's key, and country and currency go by their id
        // and key.
        return PersonalizationBody(
            categories = params.categories,
            sex = GenderMapper.toKey(params.gender),
            countryId = params.country?.id,
            currency = params.currency?.key,
            offlineStoreId = params.offlineStoreId
        )
    }
}
