/*
 * Creates an AmplitudeEventTracker named after the event's label, except that two event names get
 * no Amplitude logger and FIRST_APP_OPEN is renamed "First launch".
 */
package com.zalvovik.di.analytics

import com.zalvovik.analytics.event.BaseEvent
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventLoggerFactory
import com.zalvovik.analytics.event.EventName

class AmplitudeTrackerFactory : EventLoggerFactory {

    override fun createLogger(type: EventName): EventLogger? =
        when (type) {
            EventName.SEND_USER_STATISTICS, EventName.UPDATE_FIREBASE_TOKEN -> null
            EventName.FIRST_APP_OPEN -> AmplitudeEventTracker("First launch")
            else -> AmplitudeEventTracker(type.label)
        }

    /**
     * BaseEvent inputs always yield null, so they are never sent to Amplitude.
     */
    override fun createLogger(type: BaseEvent): EventLogger? = null
}
