/*
 * Checks that formatEventDate writes an event half an hour after today's midnight as "0:30", with
 * no leading zero on the hour.
 */
package com.zalvovik.utils

import com.zalvovik.screen.core.ResourceManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.TimeZone

class DateFormatterTest {

    private val resources = Proxy.newProxyInstance(ResourceManager::class.java.classLoader,
            arrayOf(ResourceManager::class.java)) { _, _, _ -> null } as ResourceManager

    @Test
    fun eventTodayInTheFirstHourKeepsItsHour() {
        val machineZone = TimeZone.getDefault()
        // Pinning the default zone to the one the time is built in makes "today" and the hour
        // agree on any machine. The finally block puts the machine's zone back for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val halfPastMidnight = DateTime.now(DateTimeZone.forID("Europe/Berlin")).withTimeAtStartOfDay().plusMinutes(30)
            assertEquals("0:30", halfPastMidnight.formatEventDate(resources))
        } finally {
            TimeZone.setDefault(machineZone)
        }
    }
}
