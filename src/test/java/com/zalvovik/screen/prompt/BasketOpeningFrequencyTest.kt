/*
 * Tests two prompt rules, BasketOpeningFrequency and TimePeriodRule, against fakes built from
 * dynamic proxies. Remote thresholds come from one map through getTimestamp, and stored values
 * come from another through getLong2 and putLong2. The keys checked are the "extraTen" name joined
 * with each rule's suffix.
 */
package com.zalvovik.screen.prompt

import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.screen.prompt.extraten.BasketOpeningFrequency
import com.zalvovik.screen.validator.rules.TimePeriodRule
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class BasketOpeningFrequencyTest {

    /**
     * Remote thresholds by key; a key that is not set reads as 0.
     */
    private val remote = mutableMapOf<String, Long>()
    /**
     * Stored values by key; a key that is not set reads as null.
     */
    private val stored = mutableMapOf<String, Long?>()

    /**
     * A Proxy for interface T that sends every call to answer, by method name and arguments (an
     * empty array when there are none); whatever answer returns becomes the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private val rule = BasketOpeningFrequency(
        "extraTen",
        fake<SettingsRepository2> { name, args -> if (name == "getTimestamp") remote[args[0]] ?: 0L else null },
        fake<TypedPreferences> { name, args ->
            when (name) {
                "getLong2" -> stored[args[0]]
                "putLong2" -> { stored[args[0] as String] = args[1] as Long?; Unit }
                else -> null
            }
        }
    )

    @Test
    fun appliesOnceTheStoredValueReachesTheRemoteThreshold() {
        val key = "extraTenFrequencyOfBasketOpening"
        remote[key] = 400L
        // Nothing is stored yet, so the rule is not applicable; at 300 it is still below the
        // threshold of 400.
        assertFalse(rule.isApplicable())
        stored[key] = 300L
        assertFalse(rule.isApplicable())
        stored[key] = 500L
        // 500 passes 400, and a non-zero threshold leaves the rule not skipped.
        assertTrue(rule.isApplicable())
        assertFalse(rule.isSkipped())

        // reset writes 0 to the stored counter, so the rule waits for openings again.
        rule.reset()
        assertEquals(0L, stored[key])
        assertFalse(rule.isApplicable())
        // A threshold of 0 marks the rule skipped.
        remote[key] = 0L
        assertTrue(rule.isSkipped())
    }

    @Test
    fun timePeriodCountsFromTheLastShowing() {
        var now = DateTime(2026, 3, 1, 12, 0, DateTimeZone.UTC)
        val period = TimePeriodRule(
            "extraTen",
            object : TimeProvider { override fun now() = now },
            fake<SettingsRepository2> { name, args -> if (name == "getTimestamp") remote[args[0]] ?: 0L else null },
            fake<TypedPreferences> { name, args ->
                if (name == "putLong2") stored[args[0] as String] = args[1] as Long?
                if (name == "getLong2") stored[args[0]] else null
            }
        )
        val key = "extraTenTimePeriod"
        remote[key] = 3L
        // With 0 stored and a threshold of 3, the rule applies at once.
        stored[key] = 0L // as the app's start stores it
        assertTrue(period.isApplicable())
        // After reset, counting starts from this moment: 2 days later the rule is not yet due, and
        // after a third day it is.
        period.reset() // the offer was shown
        now = now.plusDays(2)
        assertFalse(period.isApplicable())
        now = now.plusDays(1)
        assertTrue(period.isApplicable())
    }
}
