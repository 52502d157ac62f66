/*
 * Saves a chosen default store to the cloud personalization call together with the stored gender
 * name, then records the store id locally.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.personalization.PersonalizationStoreBody
import io.reactivex.Completable

class StoreSettingsRepository(
    private val apiService: CloudApi,
    private val userPreferences: SessionStore
) {

    fun saveDefaultStore(storeId: String): Completable =
        apiService
            .savePersonalization(
                PersonalizationStoreBody(
                    userPreferences.personalizationGender.name,
                    storeId
                )
            )
            .doOnComplete {
                // This runs only when the call completes, so an error leaves the local store id
                // unchanged.
                userPreferences.setLocalStoreId(storeId)
            }
}
