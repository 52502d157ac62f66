/*
 * A titled special-hours entry whose time stays a raw string from JSON.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.google.gson.annotations.SerializedName

data class SpecialWorkHoursDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("time")
    val time: String,
)
