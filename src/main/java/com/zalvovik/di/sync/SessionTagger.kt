/*
 * Sends session tags as an analytics event logger. On send it first runs the session minutes
 * updater, then reads the last sync date, onboarding step and step count from the session store.
 * It passes these, together with the minutes elapsed since that date, to the composite tags
 * tracker.
 */
package com.zalvovik.di.sync

import com.zalvovik.analytics.CompositeUserTagsTracker
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.domain.factories.preferences.SessionMinutesUpdater
import com.zalvovik.domain.preferences.SessionStore
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

class SessionTagger(
    private val tagsService: CompositeUserTagsTracker,
    private val updateSessionUseCase: SessionMinutesUpdater,
    private val userPreferences: SessionStore
) : EventLogger {

    /**
     * The pattern is day-month-year with a 24-hour time; seconds are dropped from the tag.
     */
    private val sessionTagFormat = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm")

    override fun send() {
        // Called before any store reads below.
        updateSessionUseCase.updateSessionMinutes()

        val sessionStart = userPreferences.getLastSyncDate()
        val sessionStartFormatted = sessionTagFormat.print(sessionStart)
        // A missing onboarding step is sent as 0.
        val sessionCount = userPreferences.getOnboardingStep() ?: 0
        // Whole minutes from the last sync to now, rounded down by Joda. For example, 10:00 to
        // 10:59 gives 59, and a start later than now gives a negative count.
        val minutes = Minutes.minutesBetween(sessionStart, DateTime.now()).minutes

        tagsService.setSessionTags(
            sessionStartFormatted,
            sessionCount,
            minutes,
            userPreferences.getStepCount()
        )
    }

    // Only the session tags are sent by this logger; other events are ignored.
    override fun putValue(value: Double) {}

    override fun putDouble(key: String, value: Double) {}

    override fun putInt(key: String, value: Int) {}

    override fun putString(key: String, value: String) {}

    override fun putBoolean(key: String, value: Boolean) {}

    override fun putMetric(key: String, value: Double) {}
}
