/*
 * Formats an event time in the device's default zone relative to today: a clock time from today's
 * midnight on, a word for yesterday, a day count for two or three days back, otherwise a full
 * date.
 */
package com.zalvovik.utils

import com.zalvovik.R
import com.zalvovik.screen.core.ResourceManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import java.util.TimeZone
import kotlin.math.abs

fun DateTime.formatEventDate(resourceManager: ResourceManager): String {
    val zonedEventDate = this.withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    val todayZoned = DateTime.now().withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    val today = todayZoned.withTimeAtStartOfDay()
    return if (zonedEventDate.isAfter(today)) {
        zonedEventDate.toString("H:mm")
    } else if (zonedEventDate.isAfter(today.minusDays(1))) {
        resourceManager.getString(R.string.yesterday)
    } else if (zonedEventDate.isAfter(today.minusDays(3))) {
        val days = Days.daysBetween(today, zonedEventDate)
        // For example, an event 30 hours before midnight gives -1 whole days, so the count is 2.
        val count = abs(days.days).plus(1)
        resourceManager.getQuantityString(R.plurals.days_format, count, count)
    } else {
        zonedEventDate.toString("dd.MM.yyyy")
    }
}
