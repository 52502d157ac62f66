/*
 * Builds the rate prompt's RuleChain from three rules, each given the prefix rate: frequency,
 * app-days threshold and displayed. Unlike the other prompt chains, FrequencyRule here receives an
 * explicit remote key body and a reset key taken from AppPreferences.
 */
package com.zalvovik.screen.prompt.rate

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.RuleChain
import com.zalvovik.screen.validator.rules.AppDaysThresholdRule
import com.zalvovik.screen.validator.rules.DisplayedRule
import com.zalvovik.screen.validator.rules.FrequencyRule

/**
 * rawPrefs is shared by all three rules. timeProvider and userPreferences go only to
 * AppDaysThresholdRule. appPrefs is used only to supply the appLaunchesCountKey passed to
 * FrequencyRule as its reset key.
 */
class RatePrompts(
    timeProvider: TimeProvider,
    remoteConfigRepository: SettingsRepository2,
    userPreferences: AppPreferences2,
    rawPrefs: TypedPreferences,
    appPrefs: AppPreferences
) : RuleChain(
    rules = listOf(
        FrequencyRule(
            prefix = "rate",
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs,
            remoteKeyBody = "AppOpenThreshold",
            resetKey = appPrefs.appLaunchesCountKey
        ),
        AppDaysThresholdRule(
            prefix = "rate",
            timeLord = timeProvider,
            remoteConfigRepository = remoteConfigRepository,
            userPrefs = userPreferences,
            rawPrefs = rawPrefs
        ),
        DisplayedRule(
            prefix = "rate",
            rawPrefs = rawPrefs
        )
    )
)
