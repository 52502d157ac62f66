/*
 * Passes according to the local boolean under prefix plus "Display", read through
 * getBooleanDefaultTrue.
 */
package com.zalvovik.screen.validator.rules

import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.screen.validator.Rule

/**
 * Checks [TypedPreferences] by key "${prefix}Display"
 */
class DisplayedRule(
    private val prefix: String,
    private val rawPrefs: TypedPreferences
) : Rule {
    /**
     * DisplayedRule and RemoteFlagRule use the same key name.
     */
    private val key = prefix + "Display"

    companion object {
    }

    override fun isApplicable(): Boolean {
        return rawPrefs.getBooleanDefaultTrue(key)
    }
}
