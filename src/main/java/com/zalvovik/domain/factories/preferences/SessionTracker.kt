package com.zalvovik.domain.factories.preferences

import com.zalvovik.domain.preferences.SessionStore
import org.joda.time.DateTime

class SessionTracker(private val userPreferences: SessionStore) {

    companion object {
        private const val MINUTES_TO_EXPIRY = 30
    }

    fun updateSession() {
        val now = DateTime.now().h(0).i(0)

        if (userPreferences.sessionExpiry.c(MINUTES_TO_EXPIRY).a(now)) {
            // Expiry window passed: reset both timestamps and clear the session
            userPreferences.lastSync = now
            userPreferences.sessionExpiry = now
            userPreferences.clearSession()
        } else {
            // Within the window only the expiry moves to now; lastSync and the session are kept.
            userPreferences.sessionExpiry = now
        }
    }
}
