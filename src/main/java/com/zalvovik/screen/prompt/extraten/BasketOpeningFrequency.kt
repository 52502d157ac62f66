/*
 * Compares a stored value against a remote threshold, both read under prefix plus
 * FrequencyOfBasketOpening.
 */
package com.zalvovik.screen.prompt.extraten

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.ResetableRule
import com.zalvovik.screen.validator.Rule
import com.zalvovik.screen.validator.Skippable

class BasketOpeningFrequency(
    prefix: String,
    private val remoteConfigRepository: SettingsRepository2,
    private val rawPrefs: TypedPreferences
) : Skippable,
    ResetableRule,
    Rule {

    private val frequencyKey = "${prefix}FrequencyOfBasketOpening"

    /**
     * A missing stored value gives false; otherwise stored 5 against threshold 5 gives true, and
     * stored 4 gives false.
     */
    override fun isApplicable(): Boolean {
        val thresholdTimestamp = remoteConfigRepository.getTimestamp(frequencyKey)
        val lastTimeDisplayedTimestamp = rawPrefs.getLong2(frequencyKey)
        return lastTimeDisplayedTimestamp?.let {
            it >= thresholdTimestamp
        } ?: false
    }

    /**
     * After this, isApplicable holds only while the threshold is 0 or less.
     */
    override fun reset() {
        rawPrefs.putLong2(frequencyKey, 0L)
    }

    override fun isSkipped(): Boolean {
        return remoteConfigRepository.getTimestamp(frequencyKey) == 0L
    }

    companion object
}
