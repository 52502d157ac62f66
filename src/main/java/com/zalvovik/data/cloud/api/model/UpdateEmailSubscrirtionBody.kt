package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * Subscribes an e-mail address to the newsletter or unsubscribes it.
 */
data class UpdateEmailSubscrirtionBody(
    @SerializedName("email") val email: String?,
    @SerializedName("subscribed") val isSubscribing: Boolean
)
