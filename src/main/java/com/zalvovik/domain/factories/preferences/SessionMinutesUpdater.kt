package com.zalvovik.domain.factories.preferences

import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.domain.preferences.SessionStore
import org.joda.time.Minutes

class SessionMinutesUpdater(
    private val userPreferences: SessionStore,
    private val timeProvider: TimeProvider,
) {

    fun updateSessionMinutes() {
        val now = timeProvider.now().withSecondOfMinute(0).withMillisOfSecond(0)

        // A zero timestamp means no previous update, so count from now
        val lastSessionTagUpdate = userPreferences.sessionExpiry.run {
            if (millis == 0L) {
                now
            } else {
                this
            }
        }

        val currentSessionCount = userPreferences.stepCount

        // On a first run the start equals now, so this is zero.
        val minutesFromLastUpdate = Minutes.minutesBetween(lastSessionTagUpdate, now).minutes

        // Stored total plus elapsed minutes, e.g. 5 and 12 gives 17, which the next call adds to.
        userPreferences.setAppOpenFrequency(currentSessionCount + minutesFromLastUpdate)

        // Saving now makes the next call count only minutes after this one.
        userPreferences.sessionExpiry = now
    }
}
