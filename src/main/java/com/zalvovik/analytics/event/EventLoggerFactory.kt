/*
 * Creates a logger for an event, or returns null when unsupported.
 */
package com.zalvovik.analytics.event

interface EventLoggerFactory {

    fun createLogger(type: BaseEvent): EventLogger?

    fun createLogger(type: EventName): EventLogger?

}
