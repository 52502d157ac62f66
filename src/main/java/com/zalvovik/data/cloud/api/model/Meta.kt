/*
 * Gson model of a response status: an integer code with a message.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Meta(@SerializedName("code") val code: Int,
                @SerializedName("message") val message: String)
