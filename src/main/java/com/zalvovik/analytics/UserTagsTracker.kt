package com.zalvovik.analytics

import com.zalvovik.CheckoutInfo
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.country.CountryItem
import org.joda.time.DateTime

/**
 * Setters for user tags. order in setCheckoutTags and zipCode in setZipCode may be null; every
 * other argument is required.
 */
interface UserTagsTracker {
    fun resetTags()

    fun setConfirmedOrderCount(confirmedOrderCount: Int)

    fun setCheckoutTags(checkoutInfo: CheckoutInfo, order: CreateOrderResponseItem?)

    fun setUser(user: User)

    fun setCountry(country: CountryItem)

    fun setGender(gender: String)

    fun setInstallDate(date: DateTime)

    fun setLocationEnabled(locationEnabled: Boolean)

    fun setZipCode(zipCode: String?)
}
