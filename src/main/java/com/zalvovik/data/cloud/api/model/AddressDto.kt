/*
 * Holds a saved address with name, location, contact details and timestamps as exchanged in JSON.
 * The JSON key isDefault maps to the default property, and phoneCode maps to phoneCountry.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * All properties are var, so a parsed instance can be edited in place before it is sent back.
 */
data class AddressDto(
    // ID
    @SerializedName("id")
    var id: String,
    @SerializedName("fuser")
    var fuser: String?,
    @SerializedName("isDefault")
    var default: Boolean,
    // Name
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    // Location
    @SerializedName("country")
    var country: CountryDto?,
    @SerializedName("region")
    var region: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("zip")
    var zip: String?,
    @SerializedName("street")
    var street: String?,
    @SerializedName("streetNo")
    var streetNo: String?,
    @SerializedName("apartment")
    var apartment: String?,
    @SerializedName("address2")
    var address2: String?,
    // Contact info
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("phoneCode")
    var phoneCountry: CountryDto?,
    @SerializedName("email")
    var email: String?,
    // Additional info
    @SerializedName("createdAt")
    var createdAt: DateTime?,
    @SerializedName("updatedAt")
    var updatedAt: DateTime?
) {
    /**
     * Lets Gson and callers build an instance with no arguments. It sets id to "id", default to
     * false, and fuser, the names, region, city and zip to empty strings. Every other field starts
     * as null.
     */
    constructor() : this(
        "id", "", false, "", "", null, "", "", "", null, null, null, null, null, null, null, null, null
    )
}
