package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave a non-null
 * property null; only avatarUrl and country admit null.
 */
data class UserComment(
        @SerializedName("id") var id: String,
        @SerializedName("fuser") var fuser: String,
        @SerializedName("active") var active: Boolean,
        @SerializedName("email") var email: String,
        @SerializedName("firstName") var firstName: String,
        @SerializedName("lastName") var lastName: String,
        @SerializedName("paymentInfoConfirm") var paymentInfoConfirm: Boolean,
        @SerializedName("language") var language: String,
        @SerializedName("createdAt") var createdAt: DateTime,
        @SerializedName("updatedAt") var updatedAt: DateTime,
        @SerializedName("avatarUrl") var avatarUrl: String?,
        @SerializedName("country") var country: CountryDto?
)
