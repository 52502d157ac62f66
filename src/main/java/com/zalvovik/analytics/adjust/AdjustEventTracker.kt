/*
 * Builds a single Adjust event for one event token and reports it through the Adjust SDK.
 * Construction tags the event with a user-id parameter. Each unfiltered put call then adds a
 * partner parameter, converting the value to a string. putValue attaches revenue, and send hands
 * the accumulated event to Adjust.trackEvent. All put and putValue calls must happen before send,
 * because only what the event holds at that moment is tracked.
 */
package com.zalvovik.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zalvovik.analytics.PaymentDefaults
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.Trackable
import com.zalvovik.analytics.event.UserProperties2
import com.zalvovik.utils.AppUtils

class AdjustEventTracker(eventToken: String, callbackValue: String?) : EventLogger {

    private val eventToken: String = eventToken

    private val event = AdjustEvent(eventToken)

    /**
     * Both the callback and the partner parameter under UserProperties2.userId get callbackValue,
     * or the literal "noData" when it is null. AdjustTrackerFactory always passes null, so its
     * events carry "noData".
     */
    init {
        event.addCallbackParameter(
            UserProperties2.userId,
            callbackValue ?: "noData"
        )
        event.addPartnerParameter(
            UserProperties2.userId,
            callbackValue ?: "noData"
        )
    }

    /**
     * The filtered overloads pass their arguments unchanged to the EventLogger default
     * implementations.
     */
    override fun putString(key: String, value: String, vararg filter: Trackable) {
        super.putString(key, value, *filter)
    }

    override fun putInt(key: String, value: Int, vararg filter: Trackable) {
        super.putInt(key, value, *filter)
    }

    override fun putBoolean(key: String, value: Boolean, vararg filter: Trackable) {
        super.putBoolean(key, value, *filter)
    }

    override fun putDouble(key: String, value: Double, vararg filter: Trackable) {
        super.putDouble(key, value, *filter)
    }

    override fun putMetric(key: String, value: Double, vararg filter: Trackable) {
        super.putMetric(key, value, *filter)
    }

    override fun putString(key: String, value: String) {
        event.addPartnerParameter(key, value)
    }

    /**
     * Doubles go through AppUtils.formatTwoDecimals, while putMetric uses toString, so the same
     * value can reach Adjust with different text depending on which method is used.
     */
    override fun putDouble(key: String, value: Double) {
        event.addPartnerParameter(key, AppUtils.formatTwoDecimals(value))
    }

    override fun putBoolean(key: String, value: Boolean) {
        event.addPartnerParameter(key, value.toString())
    }

    override fun putMetric(key: String, value: Double) {
        event.addPartnerParameter(key, value.toString())
    }

    override fun putInt(key: String, value: Int) {
        event.addPartnerParameter(key, value.toString())
    }

    /**
     * This only stores the amount, in PaymentDefaults.currency, on the event; nothing reaches
     * Adjust until send.
     */
    override fun putValue(value: Double) {
        event.setRevenue(value, PaymentDefaults.currency)
    }

    /**
     * The event is not reset afterwards, so a second call tracks the same event object again,
     * including all its parameters.
     */
    override fun send() {
        Adjust.trackEvent(event)
    }
}
