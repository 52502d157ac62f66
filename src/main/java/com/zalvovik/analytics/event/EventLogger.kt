/*
 * Collects key-value parameters for one analytics event and then sends it, so callers put values
 * first and call send last.
 */
package com.zalvovik.analytics.event

interface EventLogger {

    fun putString(key: String, value: String)
    /**
     * By default the filtered overloads ignore the filters and forward to the plain put; an
     * implementation may override them to drop values.
     */
    fun putString(key: String, value: String, vararg filter: Trackable) =
        putString(key, value)

    fun putInt(key: String, value: Int)

    fun putInt(key: String, value: Int, vararg filter: Trackable) =
        putInt(key, value)

    fun putDouble(key: String, value: Double)

    fun putDouble(key: String, value: Double, vararg filter: Trackable) =
        putDouble(key, value)

    fun putMetric(key: String, value: Double)

    fun putMetric(key: String, value: Double, vararg filter: Trackable) =
        putMetric(key, value)

    fun putBoolean(key: String, value: Boolean)

    fun putBoolean(key: String, value: Boolean, vararg filter: Trackable) =
        putBoolean(key, value)

    fun putValue(value: Double)


    fun send()

}
