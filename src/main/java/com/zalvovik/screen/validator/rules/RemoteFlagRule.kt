/*
 * Passes only when remote settings contain prefix plus "Display"; only presence is checked,
 * through hasSetting.
 */
package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.screen.validator.Rule

/**
 * Checks remote settings by key ${prefix}Display
 */
class RemoteFlagRule(
    private val prefix: String,
    private val remoteConfigRepository: SettingsRepository2
) : Rule {
    /**
     * The key matches DisplayedRule's local preference key.
     */
    private val key = prefix + "Display"

    companion object {
    }

    override fun isApplicable(): Boolean {
        return remoteConfigRepository.hasSetting(key)
    }
}
