/*
 * Turns analytics event types into PushwooshEvent loggers and decides the event name each one
 * posts under.
 */
package com.zalvovik.analytics.pushwoosh

import com.zalvovik.analytics.event.BaseEvent
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventLoggerFactory
import com.zalvovik.analytics.event.EventName
import com.zalvovik.analytics.event.SimpleEvent

/**
 * Creates custom event loggers for Pushwoosh server.
 **/
class PushwooshEventFactory : EventLoggerFactory {

    override fun createLogger(type: EventName): EventLogger {
        // APP_OPEN and FIRST_APP_OPEN get an "[APP] " prefix before their label. Every other
        // EventName posts under its label unchanged.
        val eventName = when (type) {
            EventName.APP_OPEN,
            EventName.FIRST_APP_OPEN -> '[' + "APP" + "] " + type.label
            else -> type.label
        }
        return PushwooshEvent(eventName)
    }

    /**
     * Only SimpleEvent is mapped, and it is named by its title. Any other BaseEvent returns null,
     * so the caller gets no Pushwoosh logger for it.
     */
    override fun createLogger(type: BaseEvent): EventLogger? =
            when (type) {
                is SimpleEvent -> PushwooshEvent(type.title)
                else -> null
            }

    companion object
}
