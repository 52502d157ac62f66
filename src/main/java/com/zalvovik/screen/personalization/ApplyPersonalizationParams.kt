/*
 * Inputs for one personalization update. PersonalizationManager maps them into a request body and
 * stores gender, currency and country after success.
 */
package com.zalvovik.screen.personalization

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender

data class ApplyPersonalizationParams(
        val categories: List<String>?,
        val gender: Gender,
        val country: CountryItem?,
        val currency: CurrencyItem?,
        val offlineStoreId: String?
)
