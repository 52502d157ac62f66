/*
 * Implements UserTagsTracker by forwarding each call to a list of UserTagReporter, which here
 * holds exactly one reporter built from the pushwoosh sink factory and the typed preferences.
 * Every method loops over that list with its arguments unchanged, and setSessionTags adds a call
 * outside the interface that goes to reportSession.
 */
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
 * Neither constructor argument is kept as a property; both are consumed when the trackers list is
 * built.
 */
class CompositeUserTagsTracker(
    pushwooshTagFactory: PushwooshTagsSinkFactory,
    rawPrefs: TypedPreferences,
) : UserTagsTracker {

    /**
     * A read-only list of one element; a second reporter added here would be reached by every
     * method below.
     */
    private val trackers: List<UserTagReporter> = listOf(
        UserTagReporter(pushwooshTagFactory, rawPrefs)
    )

    /**
     * resetTags is forwarded like any setter; this class keeps no tag values of its own to clear.
     */
    override fun resetTags() {
        for (t in trackers) t.resetTags()
    }

    override fun setConfirmedOrderCount(confirmedOrderCount: Int) {
        for (t in trackers) t.setConfirmedOrderCount(confirmedOrderCount)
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

    override fun setInstallDate(date: DateTime) {
        for (t in trackers) t.setInstallDate(date)
    }

    override fun setLocationEnabled(locationEnabled: Boolean) {
        for (t in trackers) t.setLocationEnabled(locationEnabled)
    }

    override fun setZipCode(zipCode: String?) {
        for (t in trackers) t.setZipCode(zipCode)
    }

    /**
     * Not part of UserTagsTracker, so callers need this concrete type. It forwards to
     * reportSession, which writes the last session date, the session count and the last and
     * total session durations.
     */
    fun setSessionTags(
        lastSessionDateFormatted: String,
        totalSessionsSpent: Int,
        lastSessionDuration: Int,
        totalSessionDuration: Int
    ) {
        // The last three values are Ints passed by position, so reordering them compiles but
        // mislabels the session tags.
        for (t in trackers) t.reportSession(
            lastSessionDateFormatted,
            totalSessionsSpent,
            lastSessionDuration,
            totalSessionDuration
        )
    }
}
