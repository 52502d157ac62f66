/*
 * Builds Firebase loggers for EventName values and returns null for any BaseEvent, using one
 * FirebaseAnalytics instance taken from the context.
 */
package com.zalvovik.analytics.firebase

import android.content.Context
import com.zalvovik.analytics.event.BaseEvent
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventLoggerFactory
import com.zalvovik.analytics.event.EventName
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLoggerFactory(
    context: Context
) : EventLoggerFactory {


    private val firebase = FirebaseAnalytics.getInstance(context)

    override fun createLogger(type: EventName): EventLogger =
        FirebaseEventLogger(type.label.replace(" ", "_"), firebase)

    override fun createLogger(type: BaseEvent): EventLogger? = null
}
