/*
 * Sealed root for event objects that EventLoggerFactory can build loggers from.
 */
package com.zalvovik.analytics.event

sealed class BaseEvent
