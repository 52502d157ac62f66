/*
 * User preferences holder where every field is optional, defaulting to unknown gender and null
 * country, currency and settings, with identity equality.
 */
package com.zalvovik.domain.model

import com.zalvovik.data.cloud.api.model.CountryDto
import com.zalvovik.data.cloud.api.model.CurrencyDto
import com.zalvovik.domain.model.user.Gender

class UserProfile(
    val gender: Gender = Gender.UNKNOWN,
    val country: CountryDto? = null,
    val currency: CurrencyDto? = null,
    val settings: StoreItem? = null
)
