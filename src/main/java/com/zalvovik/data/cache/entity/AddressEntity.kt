/*
 * Caches one postal address; every field is mutable, so it can be filled after construction.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
/**
 * All parameters have defaults: text starts empty, while phone, email, countries and timestamps
 * start null.
 */
data class AddressEntity(
        var id: String = "",
        var country: CountryEntity? = null,
        var phoneCountry: CountryEntity? = null,
        var region: String? = "",

        var selected: Boolean = false,

        var city: String? = "",
        var zip: String? = "",
        var firstName: String? = "",
        var lastName: String? = "",

        var street: String? = "",
        var streetNo: String? = "",
        var apartment: String? = "",
        var address2: String? = "",

        var phone: String? = null,
        var email: String? = null,

        var createdAt: DateTime? = null,
        var updatedAt: DateTime? = null
)
