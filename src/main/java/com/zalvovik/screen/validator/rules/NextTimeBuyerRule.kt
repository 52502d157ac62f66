package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.validator.Rule

/**
 * Check remote config for setting by ${prefix}NextTimeBuyer
 * and local storage for onboarding step greater than zero
 */
class NextTimeBuyerRule(
    prefix: String,
    private val userPreferences: SessionStore,
    private val remoteConfigRepository: SettingsRepository2
) : Rule {
    companion object {
    }

    private val key = prefix + "NextTimeBuyer"

    override fun isApplicable(): Boolean {
        // A missing step counts as zero and fails, which is the reverse of FirstTimeBuyerRule's
        // step check.
        return remoteConfigRepository.hasSetting(key) && (userPreferences.getOnboardingStep() ?: 0) > 0
    }
}
