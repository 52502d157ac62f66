package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.validator.Rule

/**
 * Checks remote settings by key ${prefix}FirstTimeBuyer and that the onboarding step in local storage is zero
 */
class FirstTimeBuyerRule(
    prefix: String,
    private val userPreferences: SessionStore,
    private val remoteConfigRepository: SettingsRepository2
) : Rule {
    companion object {
    }

    private val key = prefix + "FirstTimeBuyer"

    override fun isApplicable(): Boolean {
        // A missing onboarding step counts as zero and passes; NextTimeBuyerRule takes the
        // opposite side of this check.
        return remoteConfigRepository.hasSetting(key) && ((userPreferences.getOnboardingStep() ?: 0) == 0)
    }


}
