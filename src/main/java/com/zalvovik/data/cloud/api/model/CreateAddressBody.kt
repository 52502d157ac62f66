/*
 * Holds the fields for creating an address as a Gson-mapped request body, with each property tied
 * by its SerializedName annotation to a JSON key of the same name.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * streetNo and apartment accept null but have no default, so every Kotlin caller must pass them
 * explicitly; phoneCode is required even when phone is left null.
 */
data class CreateAddressBody(
    @SerializedName("countryId")
    val countryId: String,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("city")
    val city: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("streetNo")
    val streetNo: String?,
    @SerializedName("apartment")
    val apartment: String?,
    @SerializedName("address2")
    val address2: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("phoneCode")
    val phoneCode: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String
)
