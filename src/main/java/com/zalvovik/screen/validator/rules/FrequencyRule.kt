package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.Skippable
import com.zalvovik.screen.validator.ResetableRule
import com.zalvovik.screen.validator.Rule

/**
 * Checks remote config for key equal to ${prefix}{[remoteKeyBody]} has [Long] value
 * Tries to load saved int value using [resetKey] or null and then saved Long value using ${prefix}{[remoteKeyBody]}
 * Remote config value vs storage is compared, rule applies if storage is bigger or equal than remote
 * Reset stores zero under ${prefix}{[remoteKeyBody]} and, if given, [resetKey]
 *
 * Rule is skipped if remote value is zero
 */
class FrequencyRule(
    prefix: String,
    private val remoteConfigRepository: SettingsRepository2,
    private val rawPrefs: TypedPreferences,
    remoteKeyBody: String = "FrequencyOfAppOpening",
    private val resetKey: String? = null
) : Rule, ResetableRule, Skippable {
    private val key = prefix + remoteKeyBody

    companion object {
    }

    override fun isApplicable(): Boolean {
        val remoteValue = remoteConfigRepository.getTimestamp(key)
        // The int under resetKey wins; the long under key is read only when that int is absent.
        val storedValue = loadCount(resetKey, key)
        return if (storedValue != null) {
            // Example: remote 3 passes with a stored 3 or more and fails with 2.
            storedValue >= remoteValue
        } else {
            // With no stored count, the threshold counts as not reached.
            false
        }
    }

    override fun reset() {
        // Both counters go to zero, so counting restarts after a successful chain.
        rawPrefs.putLong2(key, 0L)
        resetKey?.let {
            rawPrefs.putInt2(resetKey, 0)
        }
    }

    private fun loadCount(resetKey: String?, key: String): Long? = if (resetKey != null) {
        rawPrefs.getInt2(resetKey)?.toLong() ?: rawPrefs.getLong2(key)
    } else {
        rawPrefs.getLong2(key)
    }

    override fun isSkipped(): Boolean {
        // A remote value of zero makes RuleChain ignore this rule.
        return remoteConfigRepository.getTimestamp(key) == 0L
    }
}
