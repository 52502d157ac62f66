/*
 * Buffers event parameters in a BundleBuilder and logs them to Firebase Analytics on send, under
 * the name given at construction. The filtered puts drop a value only when FirebaseExcludeFilter
 * is among the filters.
 */
package com.zalvovik.analytics.firebase

import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventName
import com.zalvovik.analytics.event.Trackable
import com.zalvovik.screen.core.filter.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

open class FirebaseEventLogger(
    private val eventName: String,
    private val firebase: FirebaseAnalytics
) : EventLogger {

    /**
     * Every put writes here and send reads it, so one instance gathers the parameters of one
     * event.
     */
    private val bundle = BundleBuilder()

    override fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    override fun putString(key: String, value: String, vararg filter: Trackable) {
        // Any filter list without FirebaseExcludeFilter, including an empty one, falls through to
        // the plain put.
        if(!filter.contains(FirebaseExcludeFilter)){
            putString(key, value)
        }
    }

    override fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    override fun putDouble(key: String, value: Double, vararg filter: Trackable) {
        if(!filter.contains(FirebaseExcludeFilter)){
            putDouble(key, value)
        }
    }

    override fun putMetric(key: String, value: Double) {
        // Metrics are stored as plain doubles under their key, the same as putDouble.
        bundle.putDouble(key, value)
    }

    override fun putMetric(key: String, value: Double, vararg filter: Trackable) {
        if(!filter.contains(FirebaseExcludeFilter)){
            putMetric(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        bundle.putBoolean(key, value)
    }

    override fun putBoolean(key: String, value: Boolean, vararg filter: Trackable) {
        if(!filter.contains(FirebaseExcludeFilter))
            putBoolean(key, value)
    }

    override fun putValue(value: Double) {
        bundle.putDouble("value", value)
    }

    override fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    override fun putInt(key: String, value: Int, vararg filter: Trackable) {
        if(!filter.contains(FirebaseExcludeFilter))
            putInt(key, value)
    }

    override fun send() {
        // This matches only because the Transaction label has no space for the factory to replace.
        // A transaction then logs the standard purchase event and its own event, each from a
        // separate build of the same parameters.
        if (eventName == EventName.TRANSACTION.label)
            firebase.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle.build())
        firebase.logEvent(eventName, bundle.build())
    }

}
