/*
 * Collects event properties into a JSONObject and reports them to Amplitude under a fixed event
 * name. The unfiltered put methods store values in that object. send logs a normal event with
 * those properties. putValue logs a separate revenue entry straight away, carrying whatever
 * properties exist at that moment, so any properties added after putValue appear only in the event
 * logged by send.
 */
package com.zalvovik.di.analytics

import com.amplitude.api.Amplitude
import com.amplitude.api.Revenue
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.Trackable
import org.json.JSONObject

open class AmplitudeEventTracker(private val eventName: String) : EventLogger {

    /**
     * The put methods, putValue and send all share this object. Putting an existing key overwrites
     * the earlier value.
     */
    private val properties: JSONObject = JSONObject()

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
        properties.put(key, value)
    }

    override fun putInt(key: String, value: Int) {
        properties.put(key, value)
    }

    /**
     * JSONObject.put throws JSONException for NaN or infinite doubles, so such values fail here
     * and in putMetric.
     */
    override fun putDouble(key: String, value: Double) {
        properties.put(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        properties.put(key, value)
    }

    override fun putMetric(key: String, value: Double) {
        properties.put(key, value)
    }


    /**
     * The revenue is logged at once, with quantity 1, so the price equals the total. For example,
     * putValue(12.5) records one unit at 12.5.
     */
    override fun putValue(value: Double) {
        val event: Revenue = Revenue()
            .setPrice(value)
            .setEventProperties(properties)
            .setQuantity(1)
        Amplitude.getInstance().logRevenueV2(event)
    }

    override fun send() {
        Amplitude.getInstance().logEvent(eventName, properties)
    }
}
