/*
 * Holds a mutable message and a numeric code read from the JSON message and code keys.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class PromocodeData (
    @SerializedName("message")
    var message: String,
    @SerializedName("code")
    var code: Int)
