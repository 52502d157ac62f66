/*
 * Stores a first app version only when none is saved yet, choosing the constant by whether
 * onboarding has progressed.
 */
package com.zalvovik.domain.screenfactory

import com.zalvovik.domain.preferences.SessionStore

class DefaultVersionSetter(
    private val userPrefs: SessionStore
) {

    fun setDefaultVersion() {
        val initialVersion = userPrefs.getFirstVersion()

        if (initialVersion != null) {
            return
        } else if (isExistingUser()) {
            userPrefs.setFirstVersion("1.15.1.1")
        } else {
            userPrefs.setFirstVersion("1.37.1")
        }
    }

    private fun isExistingUser(): Boolean {
        // A null onboarding step counts as 0, which gives the newer version.
        return (userPrefs.onboardingStep ?: 0) > 0
    }
}
