/*
 * Sends the stored personalization gender to the server once and stores the gender the server
 * answers with. updateGender takes the first value the preferences observable emits and sends
 * nothing when it is UNKNOWN. Otherwise it builds a body from other stored settings, and the
 * response updates the stored personalization id and gender. Errors of the request chain end as
 * Unit, so the bare subscribe() gets no error from it.
 */
package com.zalvovik.domain.factory.cache

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.personalization.PersonalizationBody
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GenderUpdateUseCase(
    private val userPrefs: AppPreferences2,
    private val apiService: CloudApi
) {
    /**
     * The Disposable from subscribe() is not kept, so a caller cannot cancel the update.
     */
    fun updateGender() {
        userPrefs.observePersonalizationGender()
            .firstOrError()
            .flatMap { gender ->
                if (gender == Gender.UNKNOWN) {
                    // An UNKNOWN gender completes at once with Unit and sends no request.
                    Single.just(Unit)
                } else {
                    // Besides the gender, the body carries the stored country id, currency key and
                    // device id, and always an empty categories list.
                    val body = PersonalizationBody(
                        categories = emptyList(),
                        sex = GenderMapper.toKey(gender),
                        countryId = userPrefs.country.id,
                        currency = userPrefs.currency.key,
                        offlineStoreId = userPrefs.localStoreId
                    )
                    // The request runs on the io scheduler and its result is observed on the main
                    // thread. The personalization id is stored before the returned sex key is
                    // mapped back to a Gender. Errors left after retrySingleWithBackoff are
                    // replaced by Unit through onErrorReturnItem.
                    apiService.updatePersonalization(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { data -> userPrefs.setPersonalizationId(data.data?.id) }
                        .map { GenderMapper.fromKey(it.data?.sex) }
                        .retrySingleWithBackoff()
                        // The gender the server answers with is stored.
                        .doOnSuccess(userPrefs::setPersonalizationGender)
                        .map(GenderConsumer)
                        .onErrorReturnItem(Unit)
                }
            }
            .subscribe()
    }
}
