package com.zalvovik.domain.factories.preferences

import com.zalvovik.domain.preferences.SessionStore
import org.joda.time.DateTime

class SessionTracker(private val userPreferences: SessionStore) {

    companion object {
        private const val MINUTES_TO_EXPIRY = 30
    }

    fun updateSession() {
        val now = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0)

        if (userPreferences.sessionExpiry.plusMinutes(MINUTES_TO_EXPIRY).isBefore(now)) {
            // Expiry window passed: reset both timestamps and count a new session
            userPreferences.setLastSync(now)
            userPreferences.sessionExpiry = now
            userPreferences.incrementTotalSessions()
        } else {
            // Within the window only the expiry moves to now; lastSync and the session count are kept.
            userPreferences.sessionExpiry = now
        }
    }
}
