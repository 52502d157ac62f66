/*
 * Passes once a remotely configured number of days has passed since a stored start timestamp. The
 * start is seeded when the rule is built and moved to now by reset. A zero threshold passes at
 * once.
 */
package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.ResetableRule
import com.zalvovik.screen.validator.Rule

/**
 * Reads remote settings by key ${prefix}AppDaysThreshold as [Long] days
 * Days are converted to millis and compared with the time passed since the timestamp stored in [userPrefs]
 */

class AppDaysThresholdRule(
    private val prefix: String,
    private val timeLord: TimeProvider,
    private val remoteConfigRepository: SettingsRepository2,
    private val userPrefs: AppPreferences2,
    private val rawPrefs: TypedPreferences
) : ResetableRule, Rule {
    private val key = prefix + "AppDaysThreshold"

    /**
     * -1 means no stored start, so the day count begins at first construction.
     */
    init {
        val timestamp = userPrefs.getMinTimestampToRateUs()
        if (timestamp == -1L) {
            userPrefs.setMinTimestampToRateUs(timeLord.now().millis)
        }
    }

    companion object {
    }

    override fun reset() {
        rawPrefs.putLong2(key, 0L)
        userPrefs.setMinTimestampToRateUs(timeLord.now().millis)
    }

    override fun isApplicable(): Boolean {
        val appDaysThreshold = remoteConfigRepository.getTimestamp(key)
        // Days to millis: a threshold of 3 gives 259,200,000.
        val minTimestampToRate = (appDaysThreshold * 86400000)
        var firstTimestamp = userPrefs.getMinTimestampToRateUs()
        // With no stored start, now is used, so any nonzero threshold fails.
        if (firstTimestamp == -1L) {
            firstTimestamp = timeLord.now().millis
        }

        // Start 0, threshold 3 days, now 260,000,000 gives diff 800,000, so the rule passes.
        val diff = timeLord.now().millis - firstTimestamp - minTimestampToRate

        return minTimestampToRate == 0L || diff >= 0
    }
}
