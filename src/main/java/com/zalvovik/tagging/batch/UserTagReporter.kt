/*
 * Reports user profile, order and session data as tags. Each method opens a fresh batch from the
 * source, puts one or more keyed values and flushes it, so no batch outlives a call. resetTags
 * re-sends most keys from typed preferences with fallback placeholders, while the other methods
 * push values from their callers. Both paths share the same key strings, so renaming a key in only
 * one place splits that tag in two.
 */
package com.zalvovik.tagging.batch

import timber.log.Timber
import com.zalvovik.CheckoutInfo
import com.zalvovik.analytics.PaymentDefaults
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.analytics.pushwoosh.PushwooshTagsSink
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.utils.AppUtils
import org.joda.time.DateTime
import java.util.Date

class UserTagReporter(
    private val tagEventFactory: TagBatchSource,
    private val rawPrefs: TypedPreferences
) : UserTagsTracker {

    override fun resetTags() {
        val tagEvent = tagEventFactory.beginBatch()
        (tagEvent as? PushwooshTagsSink)?.setEnabled(false)
        // A missing date falls back to Date(0), the Unix epoch, instead of being left out.
        tagEvent.putDate("dateOfLastOrder", rawPrefs.getDateTime("dateOfLastOrder")?.toDate() ?: Date(0))
        tagEvent.putString("lastOrderSpentInEuro", rawPrefs.getString2("lastOrderSpentInEuro") ?: "0.00")
        tagEvent.putDate("dateOfEstimatedArrival", rawPrefs.getDateTime("dateOfEstimatedArrival")?.toDate() ?: Date(0))
        tagEvent.putString("nameOfVoucherUsed", rawPrefs.getString2("nameOfVoucherUsed") ?: "noData")
        tagEvent.putString("countryBe", rawPrefs.getString2("countryBe") ?: "noData")
        // Currency is never read from preferences; it always takes the current PaymentDefaults
        // value.
        tagEvent.putString("currency", PaymentDefaults.currency)
        tagEvent.putInt("Total number of confirmed orders", rawPrefs.getInt2("Total number of confirmed orders") ?: 0)
        tagEvent.putString("firstName", rawPrefs.getString2("firstName") ?: "")
        tagEvent.putString("gender", rawPrefs.getString2("gender") ?: "none")
        tagEvent.putString("zipCode", rawPrefs.getString2("zipCode") ?: "noData")
        tagEvent.putString("platform", "android")
        tagEvent.putString("lastSessionDate", rawPrefs.getString2("lastSessionDate") ?: "noData")
        tagEvent.putInt("totalSessionsSpent", rawPrefs.getInt2("totalSessionsSpent") ?: 0)
        tagEvent.putInt("lastSessionDuration", rawPrefs.getInt2("lastSessionDuration") ?: 0)
        tagEvent.putInt("totalSessionDuration", rawPrefs.getInt2("totalSessionDuration") ?: 0)

        tagEvent.flush()
    }


    override fun setCheckoutTags(
        checkoutInfo: CheckoutInfo,
        orderResponse: CreateOrderResponseItem?
    ) {
        val tagEvent = tagEventFactory.beginBatch()

        // Without an order response or a creation time, the epoch date is sent.
        tagEvent.putDate("dateOfLastOrder", orderResponse?.createdAt?.toDate() ?: Date(0))
        tagEvent.putString(
            "lastOrderSpentInEuro",
            orderResponse?.amountPaid?.let {
                // A null amount skips formatting and sends the string 0.00.
                AppUtils.formatTwoDecimals(it)
            } ?: "0.00"
        )

        // Takes the largest maxShippingTime among the cart items, so items of 3, 7 and 5 days give
        // 7; an empty cart gives null.
        val maxShippingDays = checkoutInfo.cartItems
            .maxByOrNull { it.maxShippingTime }
            ?.maxShippingTime

        if (maxShippingDays != null) {
            // Estimated arrival is the order creation time plus the longest shipping time, for
            // example creation plus 7 days; a missing creation time still falls back to the epoch.
            tagEvent.putDate(
                "dateOfEstimatedArrival",
                orderResponse?.createdAt
                    ?.plusDays(maxShippingDays)
                    ?.toDate() ?: Date(0)
            )
        } else {
            Timber.w("maxShippingDays is null for some reason(")
            tagEvent.putDate("dateOfEstimatedArrival", Date(0))
        }

        // Only the first cart item with a promocode is used; vouchers on later items are ignored.
        val usedPromo = checkoutInfo.cartItems.firstOrNull {
            it.promocode != null
        }?.promocode?.promoCode

        tagEvent.putString("nameOfVoucherUsed", usedPromo ?: "noData")
        tagEvent.flush()
    }

    override fun setCountry(country: CountryItem) {
        val tagEvent = tagEventFactory.beginBatch()
        tagEvent.putString("countryBe", country.name)
        tagEvent.putString("currency", PaymentDefaults.currency)
        tagEvent.flush()
    }

    override fun setConfirmedOrderCount(confirmedOrderCount: Int) {
        val tagEvent = tagEventFactory.beginBatch()
        tagEvent.putInt("Total number of confirmed orders", confirmedOrderCount)
        tagEvent.flush()
    }

    override fun setUser(user: User) {
        val tagEvent = tagEventFactory.beginBatch()
        // A null or blank first name, such as one made only of spaces, is sent as an empty string.
        tagEvent.putString(
            "firstName",
            if (user.firstName.isNullOrBlank())
                ""
            else
                user.firstName
        )
        tagEvent.flush()
    }

    override fun setGender(gender: String) {
        val tagEvent = tagEventFactory.beginBatch()
        tagEvent.putString("gender", gender)
        tagEvent.flush()
    }

    override fun setZipCode(zipCode: String?) {
        val tagEvent = tagEventFactory.beginBatch()
        // A null zip code is sent as noData, the same marker resetTags uses.
        tagEvent.putString("zipCode", zipCode ?: "noData")
        tagEvent.flush()
    }

    override fun setInstallDate(date: DateTime) {
        val tagEvent = tagEventFactory.beginBatch()
        // installDate is not restored by resetTags.
        tagEvent.putDate("installDate", date.toDate())
        tagEvent.flush()
    }

    /**
     * Has no override, so only callers holding this concrete type can report sessions. Its four
     * keys match the ones resetTags re-sends.
     */
    fun reportSession(
        lastSessionDateFormatted: String,
        totalSessionsSpent: Int,
        lastSessionDuration: Int,
        totalSessionDuration: Int
    ) {
        val tagEvent = tagEventFactory.beginBatch()
        tagEvent.putString("lastSessionDate", lastSessionDateFormatted)
        tagEvent.putInt("totalSessionsSpent", totalSessionsSpent)
        tagEvent.putInt("lastSessionDuration", lastSessionDuration)
        tagEvent.putInt("totalSessionDuration", totalSessionDuration)
        tagEvent.flush()
    }

    override fun setLocationEnabled(locationEnabled: Boolean) {
        val tagEvent = tagEventFactory.beginBatch()
        // locationEnabled is not restored by resetTags.
        tagEvent.putBoolean("locationEnabled", locationEnabled)
        tagEvent.flush()
    }
}
