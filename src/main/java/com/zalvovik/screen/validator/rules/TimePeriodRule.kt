package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.DateTimeUtils
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.ResetableRule
import com.zalvovik.screen.validator.Rule

/**
 * Checks remote settings by key ${prefix}TimePeriod for a frequency in days
 * Compares the time passed since the saved timestamp, converted to days, vs frequency
 * Applies if frequency equals or is less than the days passed since the saved timestamp
 * Frequency zero always applies once a timestamp is saved
 */
class TimePeriodRule(
    prefix: String,
    private val timeLord: TimeProvider,
    private val remoteConfigRepository: SettingsRepository2,
    private val rawPrefs: TypedPreferences
) : Rule, ResetableRule {
    private val key = prefix + "TimePeriod"

    companion object {
    }

    override fun reset() {
        // Stores the current time, so a later check measures the period from this reset.
        rawPrefs.putLong2(key, timeLord.now().millis)
    }

    override fun isApplicable(): Boolean {
        val frequency = remoteConfigRepository.getTimestamp(key)
        // With no saved timestamp the rule fails, whatever the frequency.
        return rawPrefs.getLong2(key)?.let { createdTime ->
            val daysPassed = DateTimeUtils.millisToDays(timeLord.now().millis - createdTime)
            // Example: a frequency of 7 passes once millisToDays of the elapsed time reaches 7.
            frequency == 0L || daysPassed >= frequency
        } ?: false
    }
}
