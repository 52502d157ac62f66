/*
 * Collects the attributes of one named Pushwoosh in-app event in a TagsBundle builder, then posts
 * them when send is called. Callers put values through the EventLogger methods and call send
 * afterwards. Doubles and metrics are stored as strings formatted to two decimals rather than as
 * numbers.
 */
package com.zalvovik.analytics.pushwoosh

import com.zalvovik.analytics.PaymentDefaults
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.utils.AppUtils
import com.pushwoosh.inapp.PushwooshInApp
import com.pushwoosh.tags.TagsBundle
import java.math.BigDecimal

/**
 * Pushwoosh event
 * Puts event value in integer cents
 **/
class PushwooshEvent(private val eventName: String) : EventLogger {

    private var tagsBuilder = TagsBundle.Builder()

    override fun putInt(key: String, value: Int) {
        tagsBuilder.putInt(key, value)
    }

    override fun putString(key: String, value: String) {
        tagsBuilder.putString(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        tagsBuilder.putString(key, AppUtils.formatTwoDecimals(value))
    }

    override fun putMetric(key: String, value: Double) {
        tagsBuilder.putString(key, AppUtils.formatTwoDecimals(value))
    }

    override fun putBoolean(key: String, value: Boolean) {
        tagsBuilder.putBoolean(key, value)
    }

    override fun putValue(value: Double) {
        // The amount is stored as integer cents. For example, 12.345 becomes 1234.500 and toInt
        // truncates it to 1234. The currency from PaymentDefaults is stored beside it.
        tagsBuilder.putInt("__amount", BigDecimal.valueOf(value).multiply(BigDecimal(100)).toInt())
        tagsBuilder.putString("__currency", PaymentDefaults.currency)
    }

    override fun send() {
        PushwooshInApp.getInstance().postEvent(eventName, tagsBuilder.build())
    }
}
