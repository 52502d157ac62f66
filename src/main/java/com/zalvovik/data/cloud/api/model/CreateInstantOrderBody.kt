/*
 * Describes an instant order as one product plus buyer contact and shipping fields, all optional
 * and defaulting to null, so callers set only the values they have.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * product has no SerializedName, so under Gson's default naming its key is the property name; the
 * ship-to address is split into country, region, city, postcode and two address lines.
 */
data class CreateInstantOrderBody(
    val product: CreateInstantOrderProductDto,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("shipTo")
    val shipTo: String? = null,
    @SerializedName("shipToCountry")
    val shipToCountry: String? = null,
    @SerializedName("shipToRegion")
    val shipToRegion: String? = null,
    @SerializedName("shipToAddress")
    val shipToAddress: String? = null,
    @SerializedName("shipToAddress2")
    val shipToAddress2: String? = null,
    @SerializedName("shipToPostcode")
    val shipToPostcode: String? = null,
    @SerializedName("shipToCity")
    val shipToCity: String? = null
)
