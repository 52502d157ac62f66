/*
 * Pairs response metadata with the User read from the JSON key data.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class UserEnvelope(
        @SerializedName("meta") val meta: ResponseMeta,
        @SerializedName("data") val user: User
)
