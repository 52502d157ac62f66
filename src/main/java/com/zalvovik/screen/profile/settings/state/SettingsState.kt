/*
 * Immutable state for the settings screen: country, currency and gender must be supplied, while
 * the other fields default to an empty string or false.
 */
package com.zalvovik.screen.profile.settings.state

import com.zalvovik.elm.BaseState
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender

/**
 * Every property is a val, so updates go through copy.
 */
data class SettingsState(
        val country: CountryItem,
        val currency: CurrencyItem,
        val userGender: Gender,
        val version: String = "",
        val isDeveloper: Boolean = false,
        val isLoggedIn: Boolean = false,
        val needToAnimateDeveloper: Boolean = false,
        val hasLocationPermission: Boolean = false
) : BaseState()
