/*
 * Fetches the personalization envelope, maps it to a UserProfile, and writes its parts into the
 * preferences, the analytics tags and the product repository. Errors are handled in two layers:
 * ProfileErrorFallback turns a 400 into an empty profile, and onErrorReturnItem turns any
 * remaining load error into an empty profile too.
 */
package com.zalvovik.domain.factory.cache

import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.zalvovik.data.mapper.country.CountryMapper
import com.zalvovik.data.mapper.currency.CurrencyMapper
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.data.store.toDomain
import com.zalvovik.domain.model.UserProfile
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.personalization.PersonalizationEnvelope
import com.zalvovik.screen.personalization.PersonalizationResponse
import io.reactivex.Completable
import java.util.Locale

/**
 * Loads the user's personalization from the server and stores its gender, country,
 * currency and store in the preferences.
 *
 * A failed request is handled as an empty profile; the returned Completable never fails.
 */
class ProfileSyncUseCase(
    private val apiService: CloudApi,
    private val userPrefs: AppPreferences2,
    private val countryToDtoMapper: CountryMapper,
    private val currencyDtoToMapper: CurrencyMapper,
    private val tagsAnalytics: UserTagsTracker,
    private val storeRepository: ProductRepository
) {
    /**
     * Steps run in order. The gender is stored first, then country and currency only when they are
     * present, and last the store id. That id is set only after storeRepository.add completes, and
     * onErrorComplete hides a failed add, so the old store id stays.
     */
    fun syncProfile(): Completable =
        apiService.getPersonalization()
            .map { toProfileItem(it) }
            .onErrorResumeNext(ProfileErrorFallback)
            .onErrorReturnItem(UserProfile())
            .doOnSuccess { profile ->
                userPrefs.setPersonalizationGender(profile.gender)
                profile.country?.let { countryDto ->
                    val country = countryToDtoMapper.map(countryDto)
                    tagsAnalytics.setCountry(country)
                    // Gender is sent to analytics only when a country is present. A valid gender
                    // is sent as its enum name lowercased with the default locale, and an invalid
                    // one as "none".
                    tagsAnalytics.setGender(
                        if (profile.gender.isValid()) profile.gender.name.lowercase(Locale.getDefault()) else "none"
                    )
                    // The flag URL's size placeholders get a fixed size:
                    // "{resizeWidth}x{resizeHeight}" in the flag becomes "100x100". A null flag
                    // stays null.
                    userPrefs.setCountry(country.copy(flag = country.flag?.replace("{resizeWidth}x{resizeHeight}", "100x100")))
                }
                profile.currency?.let { currencyDto ->
                    userPrefs.setCurrency(currencyDtoToMapper.map(currencyDto))
                }
            }
            .flatMapCompletable {
                val store = it.settings
                if (store != null) {
                    storeRepository.add(store)
                        .doOnComplete { userPrefs.setLocalStoreId(store.id) }
                } else {
                    // With no store in the profile, the stored store id is cleared. fromAction
                    // makes this run at subscription time rather than when the chain is built.
                    Completable.fromAction { userPrefs.setLocalStoreId(null) }
                }
            }
            .onErrorComplete()

    /**
     * True when the stored country has a blank id.
     */
    fun isProfileEmpty(): Boolean = userPrefs.country.id.isBlank()

    /**
     * A null data payload is read as a default PersonalizationResponse, so the profile is built
     * from that response's fields instead of the map failing.
     */
    private fun toProfileItem(envelope: PersonalizationEnvelope): UserProfile {
        val body = envelope.data ?: PersonalizationResponse()
        val merchant: MerchantDto? = body.offlineStore
        return UserProfile(
            gender = GenderMapper.fromKey(body.sex),
            country = body.country,
            currency = body.currency,
            settings = merchant?.toDomain()
        )
    }

}
