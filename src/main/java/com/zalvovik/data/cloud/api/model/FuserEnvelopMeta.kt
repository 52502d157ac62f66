/*
 * Status block of a fuser response, holding a numeric code and a message.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class FuserEnvelopMeta(
    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String
)
