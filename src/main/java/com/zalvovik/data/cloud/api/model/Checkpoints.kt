/*
 * Gson-mapped checkpoint record with status, message, country name and time, all declared as
 * non-null strings.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class Checkpoints(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("checkpointTime")
    val checkpointTime: String
)
