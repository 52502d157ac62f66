package com.zalvovik.analytics

import com.zalvovik.CheckoutInfo
import com.zalvovik.analytics.pushwoosh.PushwooshTagsSinkFactory
import com.zalvovik.tagging.batch.UserTagReporter
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.TypedPreferences
import org.joda.time.DateTime

/**
 * Forwards every tag call to a single UserTagReporter built from the push tag factory and
 * rawPrefs. Adding another reporter only needs a new list entry.
 */
class CompositeUserTagsTracker(
    pushwooshTagFactory: PushwooshTagsSinkFactory,
    rawPrefs: TypedPreferences,
) : UserTagsTracker {

    /**
     * Read-only list built once, and its order is delivery order.
     */
    private val trackers: List<UserTagReporter> = listOf(
        UserTagReporter(pushwooshTagFactory, rawPrefs)
    )

    override fun resetTags() {
        for (t in trackers) t.resetTags()
    }

    override fun setSessionCount(sessionCount: Int) {
        for (t in trackers) t.setSessionCount(sessionCount)
    }

    override fun setCheckoutTags(checkoutInfo: CheckoutInfo, order: CreateOrderResponseItem?) {
        for (t in trackers) t.setCheckoutTags(checkoutInfo, order)
    }

    override fun setUser(user: User) {
        for (t in trackers) t.setUser(user)
    }

    override fun setCountry(country: CountryItem) {
        for (t in trackers) t.setCountry(country)
    }

    override fun setGender(gender: String) {
        for (t in trackers) t.setGender(gender)
    }

    override fun setBirthDate(date: DateTime) {
        for (t in trackers) t.setBirthDate(date)
    }

    override fun setSubscribed(pushSubscribed: Boolean) {
        for (t in trackers) t.setSubscribed(pushSubscribed)
    }

    override fun setLanguage(language: String?) {
        for (t in trackers) t.setLanguage(language)
    }

    /**
     * Not part of UserTagsTracker, so callers need this concrete type. It forwards to
     * reportSession. The formatted string and the day, month and year parts travel side by side,
     * and nothing here checks that they agree.
     */
    fun setLastSessionDate(lastSessionDateFormatted: String, day: Int, month: Int, year: Int) {
        for (t in trackers) t.reportSession(lastSessionDateFormatted, day, month, year)
    }
}
