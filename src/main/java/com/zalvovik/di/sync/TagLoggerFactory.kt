/*
 * Builds event loggers for session tagging. A request by event name always returns a new
 * SessionTagger wired with this factory's tracker, updater and store. A request by event object
 * returns null, so no logger is made for it.
 */
package com.zalvovik.di.sync

import com.zalvovik.analytics.CompositeUserTagsTracker
import com.zalvovik.analytics.event.BaseEvent
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventLoggerFactory
import com.zalvovik.analytics.event.EventName
import com.zalvovik.domain.factories.preferences.SessionMinutesUpdater
import com.zalvovik.domain.preferences.SessionStore

class TagLoggerFactory(
    private val tagsService: CompositeUserTagsTracker,
    private val userPreferences: SessionStore,
    private val updateSessionUseCase: SessionMinutesUpdater
) : EventLoggerFactory {

    /**
     * Returns null for every BaseEvent, so callers must handle the absent logger.
     */
    override fun createLogger(type: BaseEvent): EventLogger? {
        return null
    }

    /**
     * The name is not inspected, and each call creates a fresh instance.
     */
    override fun createLogger(type: EventName): EventLogger {
        return SessionTagger(tagsService, updateSessionUseCase, userPreferences)
    }

}
