/*
 * Gson model linking an email address to a fuserId, with subscribed kept as an Int rather than a
 * Boolean.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class EmailSubscriptionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("fuserId") val fuserId: String,
    @SerializedName("email") val email: String,
    @SerializedName("subscribed") val subscribed: Int
)
